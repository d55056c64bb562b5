/*
 * Holds typed references to the fragment_content layout's two id-bearing views (a LinearLayout and
 * a RecyclerView) plus the ContentViewModel bound to it. Callers obtain an instance through either
 * inflate overload, and the view model is attached through the abstract setViewModel that a
 * concrete subclass supplies.
 */
package ru.mirefen.atomopenpart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.mirefen.appatomopenpart.ui.vm.ContentViewModel;
import ru.mirefen.atomopenpart.R;

public abstract class FragmentContentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Shared with the subclass, which stores the value passed to setViewModel here and reads it when
   * rebinding views and handling clicks.
   */
  protected ContentViewModel mViewModel;

  protected FragmentContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, RecyclerView recyclerView) {
    // The local field count passed up tells ViewDataBinding how many observable slots to reserve
    // for change tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
  }

  /**
   * Implementations must store the model and schedule a rebind so the layout reflects the new
   * value.
   */
  public abstract void setViewModel(@Nullable ContentViewModel viewModel);

  @NonNull
  public static FragmentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with whatever component DataBindingUtil currently
    // holds as its default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding object, which the cast assumes
    // is this type; attachToRoot follows the usual LayoutInflater meaning for the optional parent.
    return (FragmentContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_content, root, attachToRoot, component);
  }
}

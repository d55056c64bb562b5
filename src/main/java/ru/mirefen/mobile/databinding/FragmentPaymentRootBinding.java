/*
 * Binds fragment_payment_root to four typed fields, a TabLayout, a Toolbar, a title TextView and a
 * ViewPager2, under a LinearLayout root. inflate builds the layout and passes it to bind. bind
 * resolves each id under the root in turn and either calls the private constructor or throws
 * naming the first id it could not find.
 */
package ru.mirefen.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ru.mirefen.mobile.R;

public final class FragmentPaymentRootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentPaymentRootBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull TextView textTitle,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.textTitle = textTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root is inflated without attaching and is added to parent only when attachToParent is
   * true; in that case parent must not be null.
   */
  @NonNull
  public static FragmentPaymentRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_payment_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up tabLayout, toolbar, textTitle and viewPager in that order; if toolbar and viewPager
   * were both absent, the message would name toolbar.
   */
  @NonNull
  public static FragmentPaymentRootBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; it runs only after all four
      // lookups succeed.
      return new FragmentPaymentRootBinding((LinearLayout) rootView, tabLayout, toolbar, textTitle,
          viewPager);
    }
    // Builds the message from the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

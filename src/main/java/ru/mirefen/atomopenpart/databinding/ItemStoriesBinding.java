/*
 * Declares the views and view model variables of a stories item binding: three public views handed
 * in by a subclass and two view models the subclass sets and reads.
 */
package ru.mirefen.atomopenpart.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import ru.mirefen.appatomopenpart.ui.vm.ItemStoriesViewModel;
import ru.mirefen.appatomopenpart.ui.vm.StoriesViewModel;

public abstract class ItemStoriesBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final MaterialButton storyButton;

  public final View storyTouchView;

  protected ItemStoriesViewModel itemViewModel;

  protected StoriesViewModel storiesViewModel;

  /**
   * _localFieldCount is the number of observable field slots the subclass may register;
   * ItemStoriesBindingImpl passes 8.
   */
  protected ItemStoriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, MaterialButton storyButton, View storyTouchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.storyButton = storyButton;
    this.storyTouchView = storyTouchView;
  }
}

/*
 * Holds the question EditText of a story question item, plus a stories item view model and a
 * question view model for a subclass to set and bind.
 */
package ru.mirefen.atomopenpart.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import ru.mirefen.appatomopenpart.ui.vm.ItemQuestionViewModel;
import ru.mirefen.appatomopenpart.ui.vm.ItemStoriesViewModel;

public abstract class ItemStoryQuestionBinding extends ViewDataBinding {
  public final EditText questionText;

  protected ItemStoriesViewModel mStoriesItemViewModel;

  protected ItemQuestionViewModel mQuestionViewModel;

  /**
   * _localFieldCount is passed straight to ViewDataBinding as the number of observable field
   * slots.
   */
  protected ItemStoryQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText questionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.questionText = questionText;
  }
}

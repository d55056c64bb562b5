/*
 * Abstract base for a vote answer item binding: exposes the answer button and keeps the answer and
 * stories view models that the implementation binds to the button's text, selected state and
 * click.
 */
package ru.mirefen.atomopenpart.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemStoryVoteAnswerBinding extends ViewDataBinding {
    public final com.google.android.material.button.MaterialButton button;

    protected ru.mirefen.appatomopenpart.ui.vm.ItemVoteAnswerViewModel mAnswerViewModel;
    protected ru.mirefen.appatomopenpart.ui.vm.ItemStoriesViewModel mStoriesViewModel;

    protected ItemStoryVoteAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton button
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }

}

/*
 * Abstract base for the vote title item binding, holding only the view model that the
 * implementation reads to set the title text.
 */
package ru.mirefen.atomopenpart.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemStoryVoteTitleBinding extends ViewDataBinding {

    protected ru.mirefen.appatomopenpart.ui.vm.ItemVoteTitleViewModel mViewModel;

    protected ItemStoryVoteTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}

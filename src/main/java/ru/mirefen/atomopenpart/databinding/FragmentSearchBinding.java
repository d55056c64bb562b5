package ru.mirefen.atomopenpart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.mirefen.appatomopenpart.ui.vm.ContentViewModel;
import ru.mirefen.atomopenpart.R;

/**
 * Base binding for the search layout. It exposes the three views by field and leaves setViewModel
 * to the concrete subclass.
 */
public abstract class FragmentSearchBinding extends ViewDataBinding {

    public final LinearLayout listContainer;
    public final RecyclerView resultsList;
    public final EditText searchInput;

    protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout listContainer, RecyclerView resultsList, EditText searchInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listContainer = listContainer;
        this.resultsList = resultsList;
        this.searchInput = searchInput;
    }

    public abstract void setViewModel(ru.mirefen.appatomopenpart.ui.vm.ContentViewModel viewModel);

    /**
     * Uses the binding component set globally through DataBindingUtil.
     */
    public static FragmentSearchBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        return inflate(layoutInflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the search layout using the given binding component.
     *
     * @param layoutInflater The LayoutInflater used to inflate the binding layout.
     * @param parent         The parent of the inflated View tree.
     * @param attachToParent Whether the inflated View should be attached to the parent.
     * @param component      The bindingComponent.
     * @return The inflated DataBinding for the layout.
     */
    public static FragmentSearchBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent, Object component) {
        // The cast holds only while fragment_search maps to a subclass of this type.
        return (FragmentSearchBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_search, parent, attachToParent, component);
    }

    /**
     * Protected so the concrete binding can read it during binding.
     */
    protected ContentViewModel viewModel;
}

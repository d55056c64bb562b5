/*
 * Declares the view fields and the bindable view model for a layout with a cards list and a
 * categories list, and inflates it through the data binding base class. Both inflate overloads
 * finish in inflateInternal for layout R.layout.g. The three-argument form passes
 * DataBindingUtil.getDefaultComponent() as the component. A subclass maps linearLayout, cardsList
 * and categoriesList and implements setViewModel.
 */
package ru.mirefen.atomopenpart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.mirefen.appatomopenpart.ui.vm.TheBestForYouViewModel;
import ru.mirefen.atomopenpart.R;

public abstract class FragmentTheBestForYouBinding extends ViewDataBinding {
    /**
     * Set through the subclass's setViewModel. The subclass reads it both for the loading state
     * and at click time.
     */
    @Bindable
    protected TheBestForYouViewModel mViewModel;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final RecyclerView cardsList;

    @NonNull
    public final RecyclerView categoriesList;

    /**
     * The view arguments are stored once and stay final. _localFieldCount is the number of
     * observed slots the subclass keeps.
     */
    protected FragmentTheBestForYouBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout linearLayout, RecyclerView cardsList, RecyclerView categoriesList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout = linearLayout;
        this.cardsList = cardsList;
        this.categoriesList = categoriesList;
    }

    public abstract void setViewModel(@Nullable TheBestForYouViewModel viewModel);

    @NonNull
    public static FragmentTheBestForYouBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());

    }

    @NonNull
    public static FragmentTheBestForYouBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.g, root, attachToRoot, component);
    }
}

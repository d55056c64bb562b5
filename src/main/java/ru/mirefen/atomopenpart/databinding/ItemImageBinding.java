/*
 * Base type for the image item binding that holds only the two view models; ItemImageBindingImpl
 * keeps the views as private fields.
 */
package ru.mirefen.atomopenpart.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.mirefen.appatomopenpart.ui.vm.ItemImageViewModel;
import ru.mirefen.appatomopenpart.ui.vm.ViewingImageViewModel;

public abstract class ItemImageBinding extends ViewDataBinding {

    @Nullable
    protected ItemImageViewModel itemImageViewModel;
    @Nullable
    protected ViewingImageViewModel viewingImageViewModel;

    /**
     * The local field count is passed through, and the subclass uses 0, so no observable is
     * registered.
     */
    protected ItemImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}

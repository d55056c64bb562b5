/*
 * Base for the interview-part item binding: it exposes an image and a title view and holds one
 * ItemInterviewPartViewModel for the subclass to bind.
 */
package ru.mirefen.atomopenpart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.mirefen.appatomopenpart.ui.vm.ItemInterviewPartViewModel;

public abstract class ItemInterviewPartBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.widget.TextView title;

    @Nullable
    protected ItemInterviewPartViewModel itemInterviewPartViewModel;

    /**
     * Both views arrive already cast from the subclass's bindings array.
     */
    protected ItemInterviewPartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView image, android.widget.TextView title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.title = title;
    }

}

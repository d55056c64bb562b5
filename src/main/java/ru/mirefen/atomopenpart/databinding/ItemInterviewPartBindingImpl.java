/*
 * Binds an interview-part row so that its title view shows the ItemInterviewPartViewModel's text.
 * Setting the model sets flag 0x1 and requests a rebind. executeBindings then takes and clears the
 * flags and passes the text on. Nothing is observed, so later changes inside the model reach the
 * view only after the setter or invalidateAll is called again.
 */
package ru.mirefen.atomopenpart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.mirefen.atomopenpart.BR;
import ru.mirefen.atomopenpart.R;

public class ItemInterviewPartBindingImpl extends ItemInterviewPartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with id R.id.e fills slot 2, the image passed to super; executeBindings binds
        // nothing to it.
        sViewsWithIds.put(R.id.e, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ItemInterviewPartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemInterviewPartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, consistent with onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside mask 0x3, so a full invalidation refreshes the title.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.d is accepted; any other id returns false.
        if (BR.d == variableId) {
            setItemInterviewPartViewModel((ru.mirefen.appatomopenpart.ui.vm.ItemInterviewPartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemInterviewPartViewModel(@Nullable ru.mirefen.appatomopenpart.ui.vm.ItemInterviewPartViewModel ItemInterviewPartViewModel) {
        this.itemInterviewPartViewModel = ItemInterviewPartViewModel;
        synchronized(this) {
            // 0x1 also lies inside mask 0x3, so a new model, or null, always reaches the title.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.d);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and zeroed together under the lock so concurrent setter calls are not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemInterviewPartViewModelText = null;
        ru.mirefen.appatomopenpart.ui.vm.ItemInterviewPartViewModel itemInterviewPartViewModel = this.itemInterviewPartViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
                // Example: after setting a null model, the text stays null and that null is passed
                // for the title.
                if (itemInterviewPartViewModel != null) {
                    itemInterviewPartViewModelText = itemInterviewPartViewModel.getText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.c(this.title, itemInterviewPartViewModelText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemInterviewPartViewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}

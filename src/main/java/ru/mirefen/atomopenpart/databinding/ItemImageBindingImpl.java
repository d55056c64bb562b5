/*
 * Binds a three-image item layout to an ItemImageViewModel and a ViewingImageViewModel. The
 * setters set dirty bits and request a rebind, and executeBindings uses those bits to choose which
 * images to refresh. The first image receives the item's path. The second image's hidden state
 * depends on the item width, and the third compares the viewing model's image count with that
 * width. No field is observed, so the views change only after a setter call or invalidateAll.
 */
package ru.mirefen.atomopenpart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.mirefen.atomopenpart.BR;
import ru.mirefen.atomopenpart.R;

public class ItemImageBindingImpl extends ItemImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, every view is reached through its layout tag; mapBindings fills 4 slots,
        // with slot 0 the root layout.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ImageView firstImage;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.ImageView secondImage;
    @NonNull
    private final android.widget.ImageView thirdImage;

    public ItemImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, which is why onFieldChange can only return false.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstImage = (android.widget.ImageView) bindings[1];
        this.firstImage.setTag(null);
        this.secondImage = (android.widget.ImageView) bindings[2];
        this.secondImage.setTag(null);
        this.thirdImage = (android.widget.ImageView) bindings[3];
        this.thirdImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside both masks 0x6 and 0x7, so a full rebind updates all three images.
                mDirtyFlags = 0x4L;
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
        if (BR.b == variableId) {
            setViewingImageViewModel((ru.mirefen.appatomopenpart.ui.vm.ViewingImageViewModel) variable);
        }
        else if (BR.c == variableId) {
            setItemImageViewModel((ru.mirefen.appatomopenpart.ui.vm.ItemImageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for any id other than BR.b or BR.c; a mismatched object type fails the
            // cast.
            return variableSet;
    }

    public void setViewingImageViewModel(@Nullable ru.mirefen.appatomopenpart.ui.vm.ViewingImageViewModel ViewingImageViewModel) {
        this.viewingImageViewModel = ViewingImageViewModel;
        synchronized(this) {
            // Flag 0x1 is only in mask 0x7, so a new viewing model refreshes just the third
            // image's hidden state.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.b);
        super.requestRebind();
    }
    public void setItemImageViewModel(@Nullable ru.mirefen.appatomopenpart.ui.vm.ItemImageViewModel ItemImageViewModel) {
        this.itemImageViewModel = ItemImageViewModel;
        synchronized(this) {
            // Flag 0x2 is in both 0x6 and 0x7, so a new item model refreshes all three images.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.c);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change can schedule a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and zeroed together under the lock so bits set during binding survive
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.mirefen.appatomopenpart.ui.vm.ViewingImageViewModel viewingImageViewModel = this.viewingImageViewModel;
        ru.mirefen.appatomopenpart.ui.vm.ItemImageViewModel itemImageViewModel = this.itemImageViewModel;
        java.lang.String itemImageViewModelPath = null;
        int itemImageViewModelPathPlaceholderIconInt = 0;
        boolean itemImageViewModelWidthEqualInt1 = false;
        boolean viewingImageViewModelImagesSizeEqualItemImageViewModelWidth = false;

        // Width and image count are both read whenever any flag is set, because the third image
        // depends on both models.
        if ((dirtyFlags & 0x7L) != 0) {
                java.util.List viewingImageViewModelImages = null;
                if (viewingImageViewModel != null) {
                    viewingImageViewModelImages = viewingImageViewModel.getImages();
                }
                int itemImageViewModelWidth = 0;
                if (itemImageViewModel != null) {
                    itemImageViewModelWidth = itemImageViewModel.getWidth();
                }

                // A null viewing model or list counts as size 0, and a null item model as width 0,
                // so with neither model set 0 == 0 and the third image's setHidden gets true.
                int viewingImageViewModelImagesSize = viewingImageViewModelImages != null ? viewingImageViewModelImages.size() : 0;
                // Example: 3 images with width 3 gives true, while width 2 gives false.
                viewingImageViewModelImagesSizeEqualItemImageViewModelWidth = viewingImageViewModelImagesSize == itemImageViewModelWidth;
                // Only a width of exactly 1 gives true. The mask test keeps it false when only the
                // viewing model changed, and the second image is not updated in that case anyway.
                itemImageViewModelWidthEqualInt1 = (dirtyFlags & 0x6L) != 0 && itemImageViewModelWidth == 1;

                if ((dirtyFlags & 0x6L) != 0 && itemImageViewModel != null) {
                    itemImageViewModelPath = itemImageViewModel.getPath();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // R.drawable.a is assigned only in passes that also reload the first image.
            itemImageViewModelPathPlaceholderIconInt = R.drawable.a;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ru.mirefen.appatomopenpart.bindings.AtomBindingsKt.loadImage(this.firstImage, itemImageViewModelPath, itemImageViewModelPathPlaceholderIconInt);
            ru.mirefen.appatomopenpart.bindings.AtomBindingsKt.setHidden(this.secondImage, itemImageViewModelWidthEqualInt1);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ru.mirefen.appatomopenpart.bindings.AtomBindingsKt.setHidden(this.thirdImage, viewingImageViewModelImagesSizeEqualItemImageViewModelWidth);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewingImageViewModel
        flag 1 (0x2L): itemImageViewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}

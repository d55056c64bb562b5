/*
 * Binds an interesting-item card to an ItemInterestingViewModel and a ContentViewModel. Setters
 * and a LiveData icon observed as local field 0 set bits in mDirtyFlags, and executeBindings takes
 * and clears them to refresh only the affected views. A card click and an image click each run an
 * OnClickListener that calls back into _internalCallbackOnClick with its own source id. Those
 * branches forward the click to the ContentViewModel with the current item model.
 */
package ru.mirefen.atomopenpart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.mirefen.atomopenpart.BR;
import ru.mirefen.atomopenpart.R;

public class ItemInterestingBindingImpl extends ItemInterestingBinding implements ru.mirefen.atomopenpart.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with id R.id.f fills slot 6 of the six-slot bindings array's neighbour count;
        // slots 0 to 4 come from layout tags and slot 5 from this id, for the count 6 given to
        // mapBindings.
        sViewsWithIds.put(R.id.f, 5);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView rootCard;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public ItemInterestingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemInterestingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, the icon LiveData at index 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Tagged views get their tags cleared after being assigned.
        this.image.setTag(null);
        this.shapeableImage.setTag(null);
        this.rootCard = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.rootCard.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new ru.mirefen.atomopenpart.generated.callback.OnClickListener(this, 1);
        mCallback5 = new ru.mirefen.atomopenpart.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones initial flags with 0x8, so the first binding attaches listeners
        // and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x8 lies in masks 0x8, 0xc and 0xd, so every view is
                // refreshed.
                mDirtyFlags = 0x8L;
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
        // Unknown ids return false; a known id with the wrong object type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.b == variableId) {
            setContentViewModel((ru.mirefen.appatomopenpart.ui.vm.ContentViewModel) variable);
        }
        else if (BR.i == variableId) {
            setItemInterestingViewModel((ru.mirefen.appatomopenpart.ui.vm.ItemInterestingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContentViewModel(@Nullable ru.mirefen.appatomopenpart.ui.vm.ContentViewModel ContentViewModel) {
        this.contentViewModel = ContentViewModel;
        synchronized(this) {
            // Flag 0x2 is tested by no mask, so a new content model updates no view and is only
            // read when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.b);
        super.requestRebind();
    }
    public void setItemInterestingViewModel(@Nullable ru.mirefen.appatomopenpart.ui.vm.ItemInterestingViewModel ItemInterestingViewModel) {
        this.itemInterestingViewModel = ItemInterestingViewModel;
        synchronized(this) {
            // Flag 0x4 sits in masks 0xc and 0xd, refreshing texts, both images and the icon
            // registration.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.i);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemInterestingViewModelIconRes((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemInterestingViewModelIconRes(androidx.lifecycle.LiveData itemInterestingViewModelIconRes, int fieldId) {
        // Only changes reported under BR.a set flag 0x1.
        if (fieldId == BR.a) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot-and-clear under the lock keeps a change that arrives mid-binding for
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.mirefen.appatomopenpart.ui.vm.ItemInterestingViewModel itemInterestingViewModel = this.itemInterestingViewModel;
        // R.drawable.a is chosen only in passes where loadImage runs (mask 0xc).
        int itemInterestingViewModelContentIconPlaceholderIconInt = (dirtyFlags & 0xcL) != 0 ? R.drawable.a : 0;
        java.lang.Integer itemInterestingViewModelIconResValue = null;
        java.lang.String itemInterestingViewModelContentIcon = null;
        java.lang.String itemInterestingViewModelContentSubTitle = null;
        java.lang.String itemInterestingViewModelContentTitle = null;

        // Example: an icon LiveData change sets 0x1 alone, so this block runs but the inner 0xc
        // block does not, and only setImageRes is called.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                ru.mirefen.appatomopenpart.api.models.responses.ContentResponse itemInterestingViewModelContent = null;
                // A null item model leaves content null, so all three strings stay null.
                if (itemInterestingViewModel != null) {
                    itemInterestingViewModelContent = itemInterestingViewModel.getContent();
                }
                if (itemInterestingViewModelContent != null) {
                    itemInterestingViewModelContentIcon = itemInterestingViewModelContent.getIcon();
                    itemInterestingViewModelContentSubTitle = itemInterestingViewModelContent.getSubTitle();
                    itemInterestingViewModelContentTitle = itemInterestingViewModelContent.getTitle();
                }
            }
            androidx.lifecycle.LiveData itemInterestingViewModelIconRes = null;
            if (itemInterestingViewModel != null) {
                itemInterestingViewModelIconRes = itemInterestingViewModel.getIconRes();
            }
            // observe the icon as local field 0
            updateLiveDataRegistration(0, itemInterestingViewModelIconRes);
            // A null LiveData leaves the icon value null, and that null is what setImageRes
            // receives.
            if (itemInterestingViewModelIconRes != null) {
                itemInterestingViewModelIconResValue = (java.lang.Integer) itemInterestingViewModelIconRes.getValue();
            }
        }
        // Listeners are attached only on full invalidation; they read the models when clicked, so
        // they need no reattachment after setter calls.
        if ((dirtyFlags & 0x8L) != 0) {
            this.image.setOnClickListener(mCallback5);
            this.rootCard.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ru.mirefen.appatomopenpart.bindings.AtomBindingsKt.setImageRes(this.image, itemInterestingViewModelIconResValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ru.mirefen.appatomopenpart.bindings.AtomBindingsKt.loadImage(this.shapeableImage, itemInterestingViewModelContentIcon, itemInterestingViewModelContentIconPlaceholderIconInt);
            androidx.databinding.adapters.TextViewBindingAdapter.c(this.firstText, itemInterestingViewModelContentSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.c(this.secondText, itemInterestingViewModelContentTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                ru.mirefen.appatomopenpart.ui.vm.ItemInterestingViewModel itemInterestingViewModel = this.itemInterestingViewModel;
                ru.mirefen.appatomopenpart.ui.vm.ContentViewModel contentViewModel = this.contentViewModel;
                // contentViewModel != null
                boolean contentViewModelJavaLangObjectNull = false;
                // itemInterestingViewModel != null
                boolean itemInterestingViewModelJavaLangObjectNull = false;

                // selectContent runs only when both the content model and the item model are
                // non-null.
                contentViewModelJavaLangObjectNull = (contentViewModel) != (null);
                if (contentViewModelJavaLangObjectNull) {
                    itemInterestingViewModelJavaLangObjectNull = (itemInterestingViewModel) != (null);
                    if (itemInterestingViewModelJavaLangObjectNull) {
                        contentViewModel.selectContent(itemInterestingViewModel.getContent());
                    }
                }
                break;
            }
            case 2: {
                ru.mirefen.appatomopenpart.ui.vm.ItemInterestingViewModel itemInterestingViewModel = this.itemInterestingViewModel;
                ru.mirefen.appatomopenpart.ui.vm.ContentViewModel contentViewModel = this.contentViewModel;
                // contentViewModel != null
                boolean contentViewModelJavaLangObjectNull = false;

                // Only the content model is checked; the item model is passed to onClickLike as
                // read.
                contentViewModelJavaLangObjectNull = (contentViewModel) != (null);
                if (contentViewModelJavaLangObjectNull) {
                    contentViewModel.onClickLike(itemInterestingViewModel);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemInterestingViewModel.iconRes
        flag 1 (0x2L): contentViewModel
        flag 2 (0x4L): itemInterestingViewModel
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}

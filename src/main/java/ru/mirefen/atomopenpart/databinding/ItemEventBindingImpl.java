/*
 * Binds an event list item to an ItemEventViewModel and a ContentViewModel. Setters and LiveData
 * changes set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears
 * those bits and pushes only the affected values into the views. Two click listeners share this
 * object as their Listener and differ only by source id, which _internalCallbackOnClick switches
 * on to call into the ContentViewModel. The icon resource comes from a LiveData registered as
 * local field 0, so its changes arrive in onFieldChange and set the lowest flag.
 */
package ru.mirefen.atomopenpart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.mirefen.atomopenpart.BR;
import ru.mirefen.atomopenpart.R;

public class ItemEventBindingImpl extends ItemEventBinding implements ru.mirefen.atomopenpart.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with id R.id.f goes into slot 6 of the bindings array, while slots 0 to 5 are
        // filled from the layout's tagged views; the count 7 passed to mapBindings covers all
        // seven slots.
        sViewsWithIds.put(R.id.f, 6);
    }
    // views
    @NonNull
    private final com.google.android.material.button.MaterialButton button;
    @NonNull
    private final com.google.android.material.card.MaterialCardView cardView8;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ItemEventBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects every view first, so the private constructor can hand them to super
        // already cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single LiveData slot 0 used
        // in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Views found through layout tags have those tags cleared once they are assigned to
        // fields.
        this.imageView.setTag(null);
        this.shapeImageView.setTag(null);
        this.cardView8 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardView8.setTag(null);
        this.button = (com.google.android.material.button.MaterialButton) bindings[2];
        this.button.setTag(null);
        this.titleView.setTag(null);
        this.dateView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ru.mirefen.atomopenpart.generated.callback.OnClickListener(this, 1);
        mCallback3 = new ru.mirefen.atomopenpart.generated.callback.OnClickListener(this, 2);
        // This overwrites the all-ones initial value of mDirtyFlags with the single 0x8 bit, so
        // the first executeBindings also attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag word is assigned, not ORed. Every mask in executeBindings (0xc, 0xd,
                // 0x8) contains 0x8, so a full invalidation refreshes each view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, even 0x2, which updates no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false so the caller can tell it was not consumed. A wrong object
        // type for a known id fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.b == variableId) {
            setContentViewModel((ru.mirefen.appatomopenpart.ui.vm.ContentViewModel) variable);
        }
        else if (BR.i == variableId) {
            setItemEventViewModel((ru.mirefen.appatomopenpart.ui.vm.ItemEventViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContentViewModel(@Nullable ru.mirefen.appatomopenpart.ui.vm.ContentViewModel ContentViewModel) {
        this.mContentViewModel = ContentViewModel;
        synchronized(this) {
            // Flag 0x2 is in none of the masks tested by executeBindings, so a new content model
            // changes no view; it is read only when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.b);
        super.requestRebind();
    }
    public void setItemEventViewModel(@Nullable ru.mirefen.appatomopenpart.ui.vm.ItemEventViewModel ItemEventViewModel) {
        this.mItemViewModel = ItemEventViewModel;
        synchronized(this) {
            // Flag 0x4 is in masks 0xc and 0xd, so a new item model refreshes the texts, both
            // images, the button and the icon registration.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.i);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModelIconRes((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViewModelIconRes(androidx.lifecycle.LiveData itemViewModelIconRes, int fieldId) {
        // Only a change reported under BR.a sets flag 0x1; other field ids are ignored.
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
        // Flags are copied and zeroed under the lock, so a change that arrives while binding sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.mirefen.appatomopenpart.ui.vm.ItemEventViewModel itemViewModel = this.mItemViewModel;
        boolean itemViewModelIsNotFlagged = false;
        // R.drawable.a is chosen only when loadImage will run (mask 0xc); otherwise the 0 is never
        // used.
        int itemViewModelPlaceholderIconInt = (dirtyFlags & 0xcL) != 0 ? R.drawable.a : 0;
        java.lang.Integer itemViewModelIconResValue = null;
        java.lang.String itemViewModelContentIcon = null;
        java.lang.String itemViewModelContentSubTitle = null;
        java.lang.String itemViewModelContentTitle = null;

        // Example: a LiveData icon change sets only 0x1. Since 0x1 & 0xd is nonzero and 0x1 & 0xc
        // is zero, only the icon value is re-read and passed to setImageRes, and the texts and
        // image load are skipped.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                boolean itemViewModelIsFlagged = false;
                ru.mirefen.appatomopenpart.api.models.responses.ContentResponse itemViewModelContent = null;
                // With a null item model, isFlagged stays false and content stays null, so all
                // three strings stay null and itemViewModelIsNotFlagged becomes true.
                if (itemViewModel != null) {
                    itemViewModelIsFlagged = itemViewModel.isFlagged();
                    itemViewModelContent = itemViewModel.getContent();
                }
                // the button is hidden when the item is not flagged
                itemViewModelIsNotFlagged = !itemViewModelIsFlagged;
                if (itemViewModelContent != null) {
                    itemViewModelContentIcon = itemViewModelContent.getIcon();
                    itemViewModelContentSubTitle = itemViewModelContent.getSubTitle();
                    itemViewModelContentTitle = itemViewModelContent.getTitle();
                }
            }
            androidx.lifecycle.LiveData itemViewModelIconRes = null;
            if (itemViewModel != null) {
                itemViewModelIconRes = itemViewModel.getIconRes();
            }
            // observe the icon as local field 0
            updateLiveDataRegistration(0, itemViewModelIconRes);
            // A null LiveData leaves itemViewModelIconResValue null, and that null is what
            // setImageRes receives.
            if (itemViewModelIconRes != null) {
                itemViewModelIconResValue = (java.lang.Integer) itemViewModelIconRes.getValue();
            }
        }
        // Listeners are attached only when 0x8 is set, which is after the constructor or a later
        // invalidateAll. They read the models at click time, so later model changes need no
        // reattachment.
        if ((dirtyFlags & 0x8L) != 0) {
            this.imageView.setOnClickListener(mCallback3);
            this.cardView8.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ru.mirefen.appatomopenpart.bindings.AtomBindingsKt.setImageRes(this.imageView, itemViewModelIconResValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ru.mirefen.appatomopenpart.bindings.AtomBindingsKt.loadImage(this.shapeImageView, itemViewModelContentIcon, itemViewModelPlaceholderIconInt);
            ru.mirefen.appatomopenpart.bindings.AtomBindingsKt.setHidden(this.button, itemViewModelIsNotFlagged);
            androidx.databinding.adapters.TextViewBindingAdapter.c(this.titleView, itemViewModelContentSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.c(this.dateView, itemViewModelContentTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each OnClickListener received in the constructor.
        switch(sourceId) {
            case 1: {
                ru.mirefen.appatomopenpart.ui.vm.ItemEventViewModel itemViewModel = this.mItemViewModel;
                ru.mirefen.appatomopenpart.ui.vm.ContentViewModel contentViewModel = this.mContentViewModel;
                // contentViewModel != null
                boolean contentViewModelJavaLangObjectNull = false;
                // itemViewModel != null
                boolean itemViewModelJavaLangObjectNull = false;

                // The card click does nothing unless both the content model and the item model are
                // non-null.
                contentViewModelJavaLangObjectNull = (contentViewModel) != (null);
                if (contentViewModelJavaLangObjectNull) {
                    itemViewModelJavaLangObjectNull = (itemViewModel) != (null);
                    if (itemViewModelJavaLangObjectNull) {
                        contentViewModel.selectContent(itemViewModel.getContent());
                    }
                }
                break;
            }
            case 2: {
                ru.mirefen.appatomopenpart.ui.vm.ItemEventViewModel itemViewModel = this.mItemViewModel;
                ru.mirefen.appatomopenpart.ui.vm.ContentViewModel contentViewModel = this.mContentViewModel;
                // contentViewModel != null
                boolean contentViewModelJavaLangObjectNull = false;

                // The like click checks only the content model and passes the item model to
                // onClickLike as read.
                contentViewModelJavaLangObjectNull = (contentViewModel) != (null);
                if (contentViewModelJavaLangObjectNull) {
                    contentViewModel.onClickLike(itemViewModel);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemViewModel.iconRes
        flag 1 (0x2L): contentViewModel
        flag 2 (0x4L): itemViewModel
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}

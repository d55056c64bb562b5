/*
 * Binds one video-instruction list item: a card with a title, a date line, an image and a
 * thumbnail. Two variables feed it: the item view model, which supplies the content and an icon
 * LiveData, and a content view model, which only receives clicks. Setters and LiveData changes set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and
 * refreshes only the views they cover. Clicks on the card and the thumbnail come back through
 * _internalCallbackOnClick with source ids 1 and 2.
 */
package ru.mirefen.atomopenpart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.mirefen.atomopenpart.BR;

public class ItemVideoinstructionBindingImpl extends ItemVideoinstructionBinding implements ru.mirefen.atomopenpart.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.ImageView thumbnailView;

    public ItemVideoinstructionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns six views by slot: 0 root, 1 card, 2 image, 3 thumbnail, 4 title, 5
        // description. No includes or id-only views are used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemVideoinstructionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, used for the icon LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clearing each tag removes the marker mapBindings used to locate that view.
        this.rootLayout.setTag(null);
        this.thumbnailView = (android.widget.ImageView) bindings[3];
        this.thumbnailView.setTag(null);
        this.titleView.setTag(null);
        this.descriptionView.setTag(null);
        this.cardView.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ru.mirefen.atomopenpart.generated.callback.OnClickListener(this, 1);
        mCallback2 = new ru.mirefen.atomopenpart.generated.callback.OnClickListener(this, 2);
        // Sets the full-refresh bit, so the first executeBindings sets both listeners and fills
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full-refresh bit. It lies in every mask tested in executeBindings
                // (0xd, 0x8, 0xc), so it alone rebinds everything. That is why it overwrites any
                // earlier bits instead of OR-ing them.
                mDirtyFlags = 8L;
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
        // Returns false for ids this layout does not declare, so a caller can tell the variable
        // was not applied.
        boolean variableSet = true;
        if (BR.contentViewModel == variableId) {
            setContentViewModel((ru.mirefen.appatomopenpart.ui.vm.ContentViewModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ru.mirefen.appatomopenpart.ui.vm.ItemVideoInstructionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 is not tested in executeBindings. This model is read only when a click arrives, so
     * setting it changes no view.
     */
    public void setContentViewModel(@Nullable ru.mirefen.appatomopenpart.ui.vm.ContentViewModel ContentViewModel) {
        this.mContentViewModel = ContentViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.contentViewModel);
        super.requestRebind();
    }
    public void setViewModel(@Nullable ru.mirefen.appatomopenpart.ui.vm.ItemVideoInstructionViewModel ViewModel) {
        // Bit 0x4 covers both the content views (mask 0xc) and the icon LiveData lookup (mask
        // 0xd), since a new view model may bring a different LiveData.
        this.mItemViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the icon LiveData. Other ids are not observed by this binding.
                return onChangeViewModelLiveData((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLiveData(androidx.lifecycle.LiveData ViewModelLiveData, int fieldId) {
        switch (fieldId) {
            // Any change of the LiveData sets bit 0x1, and returning true tells the base class a
            // rebind is needed. 0x1 lies in mask 0xd but not 0xc, so only the thumbnail icon is
            // rebound.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so a change arriving while
            // views update sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelContentGetImage = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelLiveData = null;
        int viewModelImage = 0;
        java.lang.Integer viewModelLiveDataGetValue = null;
        boolean viewModelContentGetImageIsNull = false;
        java.lang.String viewModelContentGetDate = null;
        ru.mirefen.appatomopenpart.ui.vm.ItemVideoInstructionViewModel viewModel = mItemViewModel;
        java.lang.String viewModelContentGetText = null;
        ru.mirefen.appatomopenpart.api.models.responses.ContentResponse viewModelContent = null;

        // Example: after setViewModel alone, dirtyFlags is 0x4. Then 0x4 & 0xd and 0x4 & 0xc are
        // nonzero, so both blocks run, but 0x4 & 0x8 is zero, so the listeners are not set again.
        if ((dirtyFlags & 0xdL) != 0) {

            if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getContent()
                    viewModelContent = viewModel.getContent();
                }

                // With a null view model or content, the three strings stay null, so the text
                // views get null and the image-is-null flag becomes true.
                if (viewModelContent != null) {
                    // read viewModel.getContent().getImage()
                    viewModelContentGetImage = viewModelContent.getImage();
                    // read viewModel.getContent().getDate()
                    viewModelContentGetDate = viewModelContent.getDate();
                    // read viewModel.getContent().getText()
                    viewModelContentGetText = viewModelContent.getText();
                }
                // read viewModel.getContent().getImage() == null
                viewModelContentGetImageIsNull = (viewModelContentGetImage) == (null);
                viewModelImage = ru.mirefen.atomopenpart.R.drawable.image_placeholder;
            }

                if (viewModel != null) {
                    // read viewModel.getIconRes()
                    viewModelLiveData = viewModel.getIconRes();
                }
                // Re-registering on each pass moves observer slot 0 to the current view model's
                // LiveData, or clears it when there is none.
                updateLiveDataRegistration(0, viewModelLiveData);

                if (viewModelLiveData != null) {
                    // read viewModel.getIconRes().getValue()
                    viewModelLiveDataGetValue = viewModelLiveData.getValue();
                }
        }

        if ((dirtyFlags & 0xdL) != 0) {

            // Runs for 0x1, 0x4 or 0x8. The value is null when there is no view model, no LiveData
            // or no value yet.
            ru.mirefen.appatomopenpart.bindings.AtomBindingsKt.bindImageResource(this.thumbnailView, viewModelLiveDataGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Listeners depend on no variable, so they are set only on the full-refresh bit.
            this.thumbnailView.setOnClickListener(mCallback2);
            this.cardView.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelContentGetText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, viewModelContentGetDate);
            // bindGone receives true when the content has no image URL or there is no content.
            ru.mirefen.appatomopenpart.bindings.AtomBindingsKt.bindGone(this.imageView, viewModelContentGetImageIsNull);
            ru.mirefen.appatomopenpart.bindings.AtomBindingsKt.bindImageUrl(this.imageView, viewModelContentGetImage, viewModelImage);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemViewModel
        ru.mirefen.appatomopenpart.ui.vm.ItemVideoInstructionViewModel itemViewModel = mItemViewModel;
        // contentViewModel
        ru.mirefen.appatomopenpart.ui.vm.ContentViewModel contentViewModel = mContentViewModel;
        // contentViewModel != null
        boolean contentViewModelJavaLangObjectNull = false;

        switch(sourceId) {
            case 1: {
                // contentViewModel.onContentClick(itemViewModel.getContent())
                // contentViewModel != null
                contentViewModelJavaLangObjectNull = (contentViewModel) != (null);
                // The card click needs both models; if either is null the click is ignored.
                if (contentViewModelJavaLangObjectNull && itemViewModel != null) {

                    contentViewModel.onContentClick(itemViewModel.getContent());
                }
                break;
            }
            case 2: {
                // contentViewModel.onVideoInstructionClick(itemViewModel)
                // contentViewModel != null
                contentViewModelJavaLangObjectNull = (contentViewModel) != (null);
                // Only the content model is checked here, so itemViewModel may be passed as null.
                if (contentViewModelJavaLangObjectNull) {

                    contentViewModel.onVideoInstructionClick(itemViewModel);
                }
                break;
            }
        }
    }
    // Listeners
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Source id 2 is set on thumbnailView; mCallback1, with id 1, is set on cardView.
     */
    private final android.view.View.OnClickListener mCallback2;

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

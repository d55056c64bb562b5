/*
 * Binds the image-viewing screen: a title text driven by the view model's title LiveData, an image
 * whose clicks go to the view model, and a ViewPager2 that is only exposed as a field.
 * setViewModel and LiveData changes set bits in mDirtyFlags and request a rebind. executeBindings
 * takes and clears those bits, re-registers the title observer and updates the text. The bits are
 * 0x1 for a title change, 0x2 for a replaced view model and 0x4 for a full refresh.
 */
package ru.mirefen.atomopenpart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.mirefen.atomopenpart.BR;

public class ViewingImageFragmentBindingImpl extends ViewingImageFragmentBinding implements ru.mirefen.atomopenpart.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // view_pager is found by its id, not by a binding tag, and lands in slot 3. It has no
        // bindings, so its tag is not cleared below.
        sViewsWithIds.put(ru.mirefen.atomopenpart.R.id.view_pager, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleView;

    public ViewingImageFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root, 1 image, 2 title, 3 view pager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewingImageFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        this.imageView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ru.mirefen.atomopenpart.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It lies inside mask 0x7 and is the only bit that
                // sets the click listener.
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
        if (BR.viewModel == variableId) {
            setViewModel((ru.mirefen.appatomopenpart.ui.vm.ViewingImageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.mirefen.appatomopenpart.ui.vm.ViewingImageViewModel ViewModel) {
        this.mImageViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls in mask 0x7, so the title LiveData is looked up again on the new
            // model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLiveData((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLiveData(androidx.lifecycle.MutableLiveData ViewModelLiveData, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    // A title change sets 0x1, which reruns the 0x7 blocks and resets the text.
                    // Returning true tells the base class to rebind.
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
            dirtyFlags = mDirtyFlags;
            // The flags are cleared under the lock, so bits set during binding survive to the next
            // pass.
            mDirtyFlags = 0;
        }
        ru.mirefen.appatomopenpart.ui.vm.ViewingImageViewModel viewModel = mImageViewModel;
        java.lang.String viewModelLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLiveData = null;

        // Example: a title change alone gives dirtyFlags 0x1. Since 0x1 & 0x7 is nonzero the text
        // updates, and since 0x1 & 0x4 is zero the listener is left alone.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getTitle()
                    viewModelLiveData = viewModel.getTitle();
                }
                // Points observer slot 0 at the current model's title, or clears it when there is
                // none.
                updateLiveDataRegistration(0, viewModelLiveData);

                if (viewModelLiveData != null) {
                    // read viewModel.getTitle().getValue()
                    viewModelLiveDataGetValue = viewModelLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.imageView.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The value is null when there is no model or no title value yet.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelLiveDataGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ru.mirefen.appatomopenpart.ui.vm.ViewingImageViewModel viewModel = mImageViewModel;

        // viewModel.onImageClick()
        // viewModel != null
        if (viewModel != null) {

            // With no view model the click is ignored. There is one listener only, so sourceId is
            // not checked.
            viewModel.onImageClick();
        }
    }
    // Listeners
    private final android.view.View.OnClickListener mCallback1;

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds the video-viewing screen: a PlayerView fed by the view model's player LiveData, and left
 * and right image buttons whose clicks go to the view model. Setting the view model or getting a
 * new player value sets bits in mDirtyFlags and requests a rebind. executeBindings takes and
 * clears those bits, re-registers the player observer and passes the current player to bindPlayer.
 * The bits are 0x1 for a player change, 0x2 for a replaced view model and 0x4 for a full refresh,
 * which alone sets the listeners.
 */
package ru.mirefen.atomopenpart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.mirefen.atomopenpart.BR;

public class ViewingVideoFragmentBindingImpl extends ViewingVideoFragmentBinding implements ru.mirefen.atomopenpart.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView leftButton;
    @NonNull
    private final android.widget.ImageView rightButton;

    public ViewingVideoFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root, 1 player view, 2 left button, 3 right button. No includes or id-only
        // views are used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewingVideoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field is reserved: slot 0, the player LiveData.
        super(bindingComponent, root, 1
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.leftButton = (android.widget.ImageView) bindings[2];
        this.leftButton.setTag(null);
        this.rightButton = (android.widget.ImageView) bindings[3];
        this.rightButton.setTag(null);
        // Clears the tags mapBindings used to find each view.
        this.playerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ru.mirefen.atomopenpart.generated.callback.OnClickListener(this, 1);
        mCallback2 = new ru.mirefen.atomopenpart.generated.callback.OnClickListener(this, 2);
        // Sets the full-refresh bit, so the first pass sets both listeners and binds the player.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x4, which lies inside mask 0x7 and is also the listener
                // mask.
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
            setViewModel((ru.mirefen.appatomopenpart.ui.vm.ViewingVideoViewModel) variable);
        }
        else {
            // Unknown ids return false and change nothing.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.mirefen.appatomopenpart.ui.vm.ViewingVideoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls in mask 0x7, so the player LiveData is read again from the new model.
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
                    // A new player value sets 0x1, and returning true tells the base class to
                    // rebind. Only bindPlayer runs then, since 0x1 & 0x4 is zero.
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
            // The flags are taken and cleared under the lock, so bits set during binding are kept
            // for the next pass.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<com.google.android.exoplayer2.ExoPlayer> viewModelLiveData = null;
        com.google.android.exoplayer2.ExoPlayer viewModelLiveDataGetValue = null;
        ru.mirefen.appatomopenpart.ui.vm.ViewingVideoViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getPlayer()
                    viewModelLiveData = viewModel.getPlayer();
                }
                // Moves observer slot 0 to the current model's player LiveData, or clears it when
                // the model or its LiveData is null.
                updateLiveDataRegistration(0, viewModelLiveData);

                if (viewModelLiveData != null) {
                    // read viewModel.getPlayer().getValue()
                    viewModelLiveDataGetValue = viewModelLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.leftButton.setOnClickListener(mCallback1);
            this.rightButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives null when there is no view model, no LiveData or no player yet.
            ru.mirefen.appatomopenpart.bindings.AtomBindingsKt.bindPlayer(this.playerView, viewModelLiveDataGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ru.mirefen.appatomopenpart.ui.vm.ViewingVideoViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        switch(sourceId) {
            case 1: {
                // viewModel.onLeftButtonClick()
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Left-button click; it is ignored without a view model.
                if (viewModelJavaLangObjectNull) {

                    viewModel.onLeftButtonClick();
                }
                break;
            }
            case 2: {
                // viewModel.onRightButtonClick()
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Right-button click; it is ignored without a view model.
                if (viewModelJavaLangObjectNull) {

                    viewModel.onRightButtonClick();
                }
                break;
            }
        }
    }
    // Listeners
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Source id 2 is set on rightButton; mCallback1, with id 1, is on leftButton.
     */
    private final android.view.View.OnClickListener mCallback2;

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

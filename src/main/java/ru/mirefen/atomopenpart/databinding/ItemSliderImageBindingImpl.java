/*
 * Binds one slide of a story slider to an ItemSliderImagesViewModel and a SliderStoriesViewModel.
 * View model setters and LiveData change callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and refreshes only the views whose inputs
 * changed. LiveData values are read through the item view model and registered under local field
 * slots 0 to 3, so their later changes come back through onFieldChange. Three click listeners
 * share one dispatcher, _internalCallbackOnClick, which reads the current view models at the
 * moment of the click.
 */
package ru.mirefen.atomopenpart.databinding;

import ru.mirefen.atomopenpart.BR;
import ru.mirefen.atomopenpart.generated.callback.OnClickListener;

public class ItemSliderImageBindingImpl extends ItemSliderImageBinding implements OnClickListener.Listener {

    /**
     * Both tables are null, so there are no included layouts and no views looked up by id; every
     * view comes from its index in the bindings array.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Views with no public field; the number in each name is the view's index in the bindings
     * array.
     */
    private final android.widget.ImageView mboundView2;
    private final android.widget.ImageView mboundView3;
    private final android.widget.ImageView mboundView5;
    private final android.widget.ProgressBar mboundView7;
    // listeners
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Together with mCallback6 and mCallback7, each listener wraps this binding with a source id
     * that _internalCallbackOnClick switches on: mCallback7 is 1 (like), mCallback6 is 2 (close),
     * mCallback8 is 3 (open link).
     */
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback7;

    /**
     * mapBindings collects the eight views of the inflated root in one pass, and the private
     * constructor casts them by index 0 to 7.
     */
    public ItemSliderImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 4 as the count of observable local fields, matching LiveData slots 0 to 3 used by
     * updateLiveDataRegistration and onFieldChange. The three public views go to the superclass
     * and the rest are kept here.
     */
    private ItemSliderImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[1]
            );
        this.recyclerView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.ProgressBar) bindings[7];
        this.mboundView7.setTag(null);
        this.button.setTag(null);
        this.playerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 2);
        mCallback8 = new OnClickListener(this, 3);
        mCallback7 = new OnClickListener(this, 1);
        // The listeners are created before invalidateAll so that they are in place when the rebind
        // it requests, carrying flag 0x40, attaches them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flags rather than ORing them, which also overwrites the
                // all-ones initial value. 0x40 alone is enough, because every mask tested in
                // executeBindings (0x5f, 0x50, 0x51, 0x52, 0x54, 0x58, 0x40) contains it, so every
                // view is refreshed and every LiveData is re-registered.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x20 for the slider view model, even though
            // that bit updates no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for ids this layout does not use, so the caller can tell the variable was
        // not taken. A wrong object type for a known id fails at the cast, while null passes
        // through.
        boolean variableSet = true;
        // BR.itemViewModel routes to setItemSliderImagesViewModel, so the item view model is
        // always set under that id.
        if (BR.itemViewModel == variableId) {
            setItemSliderImagesViewModel((ru.mirefen.appatomopenpart.ui.vm.ItemSliderImagesViewModel) variable);
        }
        else if (BR.sliderStoriesViewModel == variableId) {
            setSliderStoriesViewModel((ru.mirefen.appatomopenpart.ui.vm.SliderStoriesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSliderStoriesViewModel(ru.mirefen.appatomopenpart.ui.vm.SliderStoriesViewModel SliderStoriesViewModel) {
        // Bit 0x20 is in no mask in executeBindings, so setting this view model changes no view.
        // It matters only when a close or link click reads it.
        this.sliderStoriesViewModel = SliderStoriesViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.sliderStoriesViewModel);
        super.requestRebind();
    }
    public void setItemSliderImagesViewModel(ru.mirefen.appatomopenpart.ui.vm.ItemSliderImagesViewModel ItemSliderImagesViewModel) {
        // 0x10 is in every item mask (0x50 to 0x58), so the next pass re-reads all item values and
        // moves the four LiveData slots onto the new view model's LiveData.
        this.itemSliderImagesViewModel = ItemSliderImagesViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies under BR.itemViewModel, the same id that setVariable accepts for this setter,
        // and then schedules executeBindings.
        notifyPropertyChanged(BR.itemViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is like color, 1 is
        // adapter, 2 is like icon, 3 is loading. Slot n sets bit 0x1 << n, and unknown slots
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeField0((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeField1((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeField2((androidx.lifecycle.LiveData) object, fieldId);
            case 3 :
                return onChangeField3((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeField0(androidx.lifecycle.LiveData Field0, int fieldId) {
        // Only a whole-value change (BR._all) marks the field. Returning true makes the base class
        // schedule a rebind; false ignores the event.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as onChangeField0, applied to the adapter slot with bit 0x2.
     */
    private boolean onChangeField1(androidx.lifecycle.MutableLiveData Field1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, applied to the like icon slot with bit 0x4.
     */
    private boolean onChangeField2(androidx.lifecycle.LiveData Field2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, applied to the loading slot with bit 0x8.
     */
    private boolean onChangeField3(androidx.lifecycle.MutableLiveData Field3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are snapshotted and cleared under the lock, so changes arriving during this
        // pass set fresh bits and cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so the whole pass works on a single instance
        // even if the setter runs meanwhile.
        ru.mirefen.appatomopenpart.ui.vm.ItemSliderImagesViewModel itemViewModel = itemSliderImagesViewModel;
        androidx.lifecycle.LiveData itemViewModelLikeColor;
        boolean viewModelNotLoading;
        java.lang.String itemViewModelItemMediaUrl;
        java.lang.Integer itemViewModelLikeIconValue;
        ru.mirefen.appatomopenpart.base.ViewModelAdapter itemViewModelAdapterValue;
        boolean viewModelIsLoading;
        boolean itemViewModelLinkHidden;

        // 0x5f covers every input except the slider view model (0x20). If only 0x20 is set,
        // nothing is read and no view below is touched.
        if ((dirtyFlags & 0x5fL) != 0) {
            // 0x50 means the item view model changed or a full rebind was requested. The media URL
            // and the link flag come from plain getters, not LiveData, so they are refreshed only
            // in this case.
            if ((dirtyFlags & 0x50L) != 0) {
                ru.mirefen.appatomopenpart.api.models.responses.MainStoryResponse itemViewModelItem;
                boolean itemViewModelHasLink;
                if (itemViewModel != null) {
                    itemViewModelItem = itemViewModel.getItem();
                    itemViewModelHasLink = itemViewModel.getHasLink();
                } else {
                    itemViewModelHasLink = false;
                    itemViewModelItem = null;
                }
                // A null view model or a null item gives a null URL, which is passed unchanged to
                // bindVideoSource.
                if (itemViewModelItem != null) {
                    itemViewModelItemMediaUrl = itemViewModelItem.getMediaUrl();
                } else {
                    itemViewModelItemMediaUrl = null;
                }
                // Without a view model, hasLink is false, so linkHidden becomes true for the link
                // icon and the button.
                itemViewModelLinkHidden = !itemViewModelHasLink;
            } else {
                // When a branch is skipped its locals get placeholder values, but the setters
                // below test the same mask, so placeholders never reach a view.
                itemViewModelLinkHidden = false;
                itemViewModelItemMediaUrl = null;
            }
            if ((dirtyFlags & 0x51L) != 0) {
                if (itemViewModel != null) {
                    itemViewModelLikeColor = itemViewModel.getLikeColor();
                } else {
                    itemViewModelLikeColor = null;
                }
                // Moves slot 0 onto the current like-color LiveData, or onto none when it is null,
                // so its later changes arrive as onChangeField0. The LiveData itself is what
                // bindColorFilter receives.
                updateLiveDataRegistration(0, itemViewModelLikeColor);
                if (itemViewModelLikeColor != null) {
                    java.lang.Integer itemViewModelLikeColorValue = (java.lang.Integer) itemViewModelLikeColor.getValue();
                }
            } else {
                itemViewModelLikeColor = null;
            }
            if ((dirtyFlags & 0x52L) != 0) {
                androidx.lifecycle.LiveData itemViewModelAdapter;
                if (itemViewModel != null) {
                    itemViewModelAdapter = itemViewModel.getAdapter();
                } else {
                    itemViewModelAdapter = null;
                }
                // Slot 1 follows the adapter LiveData. A missing view model, LiveData or value
                // leaves a null adapter for setRecyclerAdapter.
                updateLiveDataRegistration(1, itemViewModelAdapter);
                if (itemViewModelAdapter != null) {
                    itemViewModelAdapterValue = (ru.mirefen.appatomopenpart.base.ViewModelAdapter) itemViewModelAdapter.getValue();
                } else {
                    itemViewModelAdapterValue = null;
                }
            } else {
                itemViewModelAdapterValue = null;
            }
            if ((dirtyFlags & 0x54L) != 0) {
                androidx.lifecycle.LiveData itemViewModelLikeIcon;
                if (itemViewModel != null) {
                    itemViewModelLikeIcon = itemViewModel.getLikeIcon();
                } else {
                    itemViewModelLikeIcon = null;
                }
                updateLiveDataRegistration(2, itemViewModelLikeIcon);
                if (itemViewModelLikeIcon != null) {
                    itemViewModelLikeIconValue = (java.lang.Integer) itemViewModelLikeIcon.getValue();
                } else {
                    itemViewModelLikeIconValue = null;
                }
            } else {
                itemViewModelLikeIconValue = null;
            }
            if ((dirtyFlags & 0x58L) != 0) {
                androidx.lifecycle.LiveData viewModelLoading;
                if (itemViewModel != null) {
                    viewModelLoading = itemViewModel.getLoading();
                } else {
                    viewModelLoading = null;
                }
                updateLiveDataRegistration(3, viewModelLoading);
                // safeUnbox turns a null Boolean into false, so a missing view model, LiveData or
                // value reads as not loading.
                viewModelIsLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoading != null ? (java.lang.Boolean) viewModelLoading.getValue() : null);
                // viewModelNotLoading is the inverse of viewModelIsLoading, so recyclerView and
                // the progress bar always receive opposite values.
                viewModelNotLoading = androidx.databinding.ViewDataBinding.safeUnbox(!viewModelIsLoading);
            } else {
                viewModelNotLoading = false;
                viewModelIsLoading = false;
            }
        } else {
            // Nothing relevant changed. These defaults only satisfy definite assignment, because
            // every setter below is guarded by a mask contained in 0x5f.
            itemViewModelLinkHidden = false;
            itemViewModelLikeIconValue = null;
            viewModelIsLoading = false;
            itemViewModelAdapterValue = null;
            viewModelNotLoading = false;
            itemViewModelItemMediaUrl = null;
            itemViewModelLikeColor = null;
        }
        // Example: only the loading LiveData changed, giving flags 0x8. 0x58 matches, so
        // recyclerView and the progress bar update, while 0x52, 0x54, 0x51, 0x40 and 0x50 miss and
        // those views keep their state.
        if ((dirtyFlags & 0x58L) != 0) {
            ru.mirefen.appatomopenpart.bindings.AtomBindingsKt.setHidden(this.recyclerView, viewModelIsLoading);
            ru.mirefen.appatomopenpart.bindings.AtomBindingsKt.setHidden(this.mboundView7, viewModelNotLoading);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            ru.mirefen.appatomopenpart.bindings.AtomBindingsKt.setRecyclerAdapter(this.recyclerView, itemViewModelAdapterValue);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            // mboundView2 receives both the like icon resource and the like color filter, and each
            // is applied only when its own input changed.
            ru.mirefen.appatomopenpart.bindings.AtomBindingsKt.setImageRes(this.mboundView2, itemViewModelLikeIconValue);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            ru.mirefen.appatomopenpart.bindings.AtomBindingsKt.bindColorFilter(this.mboundView2, itemViewModelLikeColor);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Listeners are attached only on a full rebind (0x40) and stay on the like image,
            // mboundView3 and the button afterwards.
            this.mboundView2.setOnClickListener(mCallback7);
            this.mboundView3.setOnClickListener(mCallback6);
            this.button.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // mboundView5 and the button share one linkHidden value, and bindVideoSource receives
            // the item's media URL, which may be null.
            ru.mirefen.appatomopenpart.bindings.AtomBindingsKt.setHidden(this.mboundView5, itemViewModelLinkHidden);
            ru.mirefen.appatomopenpart.bindings.AtomBindingsKt.setHidden(this.button, itemViewModelLinkHidden);
            ru.mirefen.appatomopenpart.bindings.AtomBindingsKt.bindVideoSource(this.playerView, itemViewModelItemMediaUrl);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each OnClickListener was built with. Every case reads the view model
        // fields at click time and does nothing when a needed one, or its item, is null.
        int flag_0 = sourceId;
        switch(flag_0) {
        case 1: {
            ru.mirefen.appatomopenpart.ui.vm.ItemSliderImagesViewModel itemViewModel = itemSliderImagesViewModel;
            if (itemViewModel != null) {
                ru.mirefen.appatomopenpart.api.models.responses.MainStoryResponse itemViewModelItem = itemViewModel.getItem();
                if (itemViewModelItem != null) {
                    // Like passes the item's id from the item view model back to that same view
                    // model.
                    itemViewModel.onLikeClick(itemViewModelItem.getId());
                }
            }
            break;
        }
        case 2: {
            ru.mirefen.appatomopenpart.ui.vm.SliderStoriesViewModel sliderStoriesViewModel = this.sliderStoriesViewModel;
            if (sliderStoriesViewModel != null) {
                // Close needs only the slider view model, so it works even with no item view model
                // set.
                sliderStoriesViewModel.close();
            }
            break;
        }
        case 3: {
            ru.mirefen.appatomopenpart.ui.vm.SliderStoriesViewModel sliderStoriesViewModel = this.sliderStoriesViewModel;
            ru.mirefen.appatomopenpart.ui.vm.ItemSliderImagesViewModel itemViewModel = itemSliderImagesViewModel;
            // sliderStoriesViewModel != null && itemViewModel != null
            if (sliderStoriesViewModel != null && itemViewModel != null) {
                ru.mirefen.appatomopenpart.api.models.responses.MainStoryResponse itemViewModelItem = itemViewModel.getItem();
                if (itemViewModelItem != null) {
                    // The item's link is passed to openLink exactly as getLink returns it.
                    sliderStoriesViewModel.openLink(itemViewModelItem.getLink());
                }
            }
            break;
        }
    }
    }
    // dirty flags: 0x1-0x8 observed LiveData fields, 0x10 item view model, 0x20 slider view model, 0x40 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

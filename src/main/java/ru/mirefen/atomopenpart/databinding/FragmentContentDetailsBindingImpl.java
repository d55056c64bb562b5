/*
 * Connects a content-details screen layout to a ContentDetailsViewModel: twenty-one LiveData
 * values from the view model set text, images and visibility on the layout's views, and seven
 * click listeners send taps back to view-model methods. Each observed LiveData has a local id from
 * 0 to 20 and a matching bit in mDirtyFlags. A change sets that bit through onFieldChange, and
 * executeBindings later takes and clears the flags and updates only the views whose bits are set.
 * Bit 21, set by setViewModel, re-reads every LiveData; bit 22, set by invalidateAll, does the
 * same and also attaches the click listeners. Clicks go through _internalCallbackOnClick, which
 * reads whatever view model is current at click time.
 */
package ru.mirefen.atomopenpart.databinding;

import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ru.mirefen.appatomopenpart.bindings.AtomBindingsKt;
import ru.mirefen.appatomopenpart.ui.vm.ContentDetailsViewModel;
import ru.mirefen.atomopenpart.BR;
import ru.mirefen.atomopenpart.R;

/**
 * The class also implements the click-listener callback interface, so each listener built in the
 * constructor can call back into this binding with its own numeric id.
 */
public class FragmentContentDetailsBindingImpl extends FragmentContentDetailsBinding implements ru.mirefen.atomopenpart.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts, so mapBindings has no include slots to
     * fill.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding expressions to fixed slots in the bindings array.
     * It is filled once in the static block and shared by every instance.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 23 to 28 come after the tagged views in slots 0 to 22, which is why mapBindings is
        // asked for 29 slots. The constructor reads these six slots to pass the toolbar, app bar
        // content, card and image views to the superclass.
        sViewsWithIds.put(R.id.collapsingToolbar, 23);
        sViewsWithIds.put(R.id.toolbar, 24);
        sViewsWithIds.put(R.id.appBarContent, 25);
        sViewsWithIds.put(R.id.imageCard, 26);
        sViewsWithIds.put(R.id.cardImage, 27);
        sViewsWithIds.put(R.id.backdropImage, 28);
    }
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * These four views (slots 0, 12, 21 and 3) are not handed to the superclass constructor, so
     * this class keeps its own references to update and wire them.
     */
    private final com.google.android.material.button.MaterialButton mboundView12;
    private final com.google.android.material.button.MaterialButton mboundView21;
    private final android.widget.TextView mboundView3;
    // listeners
    private final View.OnClickListener mCallback4;
    /**
     * Each listener carries the id it was built with. A click calls _internalCallbackOnClick with
     * that id, so the id decides which view-model method runs, not the field name.
     */
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback5;

    /**
     * mapBindings walks the root view tree and fills a 29-slot array, placing each view at its tag
     * index or at the slot given by sViewsWithIds.
     */
    public FragmentContentDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * Callers must pass an array laid out by mapBindings; each cast below assumes the view type at
     * that slot matches the layout.
     */
    private FragmentContentDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 21 is the number of LiveData fields this binding observes, which matches localFieldId 0
        // to 20 in onFieldChange and the registration ids used in executeBindings.
        super(bindingComponent, root, 21
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[22]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[23]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[26]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[27]
            , (android.widget.ImageView) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // Clearing each tag removes the marker mapBindings used to find the view, so the tag is
        // free again and this view is not mapped a second time.
        this.fab.setTag(null);
        this.navigationButton.setTag(null);
        this.primaryButton.setTag(null);
        this.fileContainer.setTag(null);
        this.fileNameText.setTag(null);
        this.fileInfoText.setTag(null);
        this.fileDetailsText.setTag(null);
        this.headerImage.setTag(null);
        this.previewImage.setTag(null);
        this.previewCard.setTag(null);
        this.listTitleText.setTag(null);
        this.itemsList.setTag(null);
        this.actionIcon.setTag(null);
        // The root CoordinatorLayout is slot 0; it gets no values or listeners and is only kept
        // and untagged here.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (com.google.android.material.button.MaterialButton) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView21 = (com.google.android.material.button.MaterialButton) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.subtitleText.setTag(null);
        this.descriptionText.setTag(null);
        this.secondaryButton.setTag(null);
        this.headerTitle.setTag(null);
        this.contentContainer.setTag(null);
        this.sectionTitle.setTag(null);
        // Attaches this binding to the root view so the binding can later be found from the root.
        setRootTag(root);
        // listeners
        mCallback4 = new ru.mirefen.atomopenpart.generated.callback.OnClickListener(this, 4);
        // Ids 1 to 7 here must match the cases in _internalCallbackOnClick. A listener whose id
        // has no case there silently does nothing.
        mCallback3 = new ru.mirefen.atomopenpart.generated.callback.OnClickListener(this, 3);
        mCallback2 = new ru.mirefen.atomopenpart.generated.callback.OnClickListener(this, 2);
        mCallback6 = new ru.mirefen.atomopenpart.generated.callback.OnClickListener(this, 6);
        mCallback1 = new ru.mirefen.atomopenpart.generated.callback.OnClickListener(this, 1);
        mCallback7 = new ru.mirefen.atomopenpart.generated.callback.OnClickListener(this, 7);
        mCallback5 = new ru.mirefen.atomopenpart.generated.callback.OnClickListener(this, 5);
        // Sets bit 22 and asks for a rebind, so the first executeBindings sets every value and
        // also attaches the listeners created just above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are written from observer callbacks and setViewModel and read in
        // executeBindings, so all access takes the lock on this object.
        synchronized(this) {
            // This assigns rather than ORs. Bit 22 on its own is enough, because every block in
            // executeBindings tests a mask that includes 0x400000; for example, 0x600020 matches
            // both a fabHidden change and a full invalidate.
            mDirtyFlags = 0x400000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a LiveData change, a new view model or a full invalidate,
            // means executeBindings still has work pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable is known to this binding; any other id returns false and
        // leaves state unchanged.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ContentDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ContentDetailsViewModel viewModel) {
        // The field is written outside the lock, while only the flag update is synchronized. Click
        // handling and executeBindings both read mViewModel afresh, so they see the new model.
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 21 is part of every 0x6xxxxx mask, so the next bind re-fetches all 21 LiveData
            // objects from the new model and moves the observers onto them. It does not set bit
            // 22, so the listeners are not attached again; they still work because they read
            // mViewModel at click time.
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId is the id given to updateLiveDataRegistration in executeBindings, so
        // case 17 here, fileHidden, matches registration 17 and dirty bit 0x20000 (1 << 17). An
        // unknown id returns false, meaning no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelContentHidden((LiveData) object, fieldId);
            case 1:
                return onChangeViewModelFileName((MutableLiveData) object, fieldId);
            case 2:
                return onChangeViewModelFileInfo((MutableLiveData) object, fieldId);
            case 3:
                return onChangeViewModelExtraButtonVisible((LiveData) object, fieldId);
            case 4:
                return onChangeViewModelDescriptionHidden((LiveData) object, fieldId);
            case 5:
                return onChangeViewModelFabHidden((LiveData) object, fieldId);
            case 6:
                return onChangeViewModelSecondaryButtonText((LiveData) object, fieldId);
            case 7:
                return onChangeViewModelDescription((LiveData) object, fieldId);
            case 8:
                return onChangeViewModelTitle((LiveData) object, fieldId);
            case 9:
                return onChangeViewModelPrimaryButtonText((LiveData) object, fieldId);
            case 10:
                return onChangeViewModelPreviewHidden((LiveData) object, fieldId);
            case 11:
                return onChangeViewModelButtonsHidden((LiveData) object, fieldId);
            case 12:
                return onChangeViewModelListTitle((LiveData) object, fieldId);
            case 13:
                return onChangeViewModelPreviewImageUrl((LiveData) object, fieldId);
            case 14:
                return onChangeViewModelFileDetails((MutableLiveData) object, fieldId);
            case 15:
                return onChangeViewModelSubtitle((LiveData) object, fieldId);
            case 16:
                return onChangeViewModelListTitleHidden((LiveData) object, fieldId);
            case 17:
                return onChangeViewModelFileHidden((LiveData) object, fieldId);
            case 18:
                return onChangeViewModelActionIconRes((LiveData) object, fieldId);
            case 19:
                return onChangeViewModelHeaderImageUrl((LiveData) object, fieldId);
            case 20:
                return onChangeViewModelItemsHidden((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelFileName(MutableLiveData viewModelFileName, int fieldId) {
        // Only the BR._all notification marks the field dirty; any other fieldId returns false and
        // causes no rebind. Bit 0x2 is 1 << 1, the local id of fileName.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelFileInfo(MutableLiveData viewModelFileInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelFileDetails(MutableLiveData viewModelFileDetails, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // 0x4000 is 1 << 14, matching registration id 14 for fileDetails; on the next
                // bind, mask 0x604000 updates fileDetailsText.
                mDirtyFlags |= 0x4000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelPreviewImageUrl(LiveData viewModelPreviewImageUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelHeaderImageUrl(LiveData viewModelHeaderImageUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // 0x80000 is 1 << 19 for headerImageUrl; the next bind reloads only the header
                // image through mask 0x680000.
                mDirtyFlags |= 0x80000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelActionIconRes(LiveData viewModelActionIconRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelFabHidden(LiveData viewModelFabHidden, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // 0x20 is 1 << 5; only fab visibility is recomputed, through mask 0x600020.
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelButtonsHidden(LiveData viewModelButtonsHidden, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // 0x800 is 1 << 11; one bit covers both buttons, because buttonsHidden drives the
                // visibility of primaryButton and secondaryButton together.
                mDirtyFlags |= 0x800L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelFileHidden(LiveData viewModelFileHidden, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelPreviewHidden(LiveData viewModelPreviewHidden, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // 0x400 is 1 << 10; previewHidden controls both previewImage and previewCard.
                mDirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelItemsHidden(LiveData viewModelItemsHidden, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // 0x100000 is 1 << 20, the highest per-field bit; bits 21 and 22 above it are kept
                // for view-model and full rebinds.
                mDirtyFlags |= 0x100000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelExtraButtonVisible(LiveData viewModelExtraButtonVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelDescriptionHidden(LiveData viewModelDescriptionHidden, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelListTitleHidden(LiveData viewModelListTitleHidden, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelContentHidden(LiveData viewModelContentHidden, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // 0x1 is 1 << 0 for contentHidden, which only toggles contentContainer through
                // mask 0x600001.
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelSubtitle(LiveData viewModelSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelDescription(LiveData viewModelDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelListTitle(LiveData viewModelListTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelSecondaryButtonText(LiveData viewModelSecondaryButtonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelTitle(LiveData viewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // 0x100 is 1 << 8; a title change rewrites three text views, mboundView3,
                // headerTitle and sectionTitle.
                mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelPrimaryButtonText(LiveData viewModelPrimaryButtonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // 0x200 is 1 << 9; only primaryButton's text is reset, while its visibility
                // depends on bit 0x800.
                mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings({"unchecked", "deprecation"})
    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step, so a change that arrives while
        // views are being updated sets a fresh bit and triggers another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A single read of the view model keeps every LiveData in this pass taken from the same
        // model, even if setViewModel runs meanwhile.
        ContentDetailsViewModel viewModel = mViewModel;
        boolean contentVisible;
        String fileName;
        String fileInfo;
        boolean descriptionVisible;
        boolean fabVisible;
        String secondaryButtonText;
        String description;
        String primaryButtonText;
        String fileDetails;
        String subtitle;
        boolean listTitleVisible;
        boolean fileVisible;
        boolean extraButtonVisible;
        boolean previewVisible;
        String headerImageUrl;
        String previewImageUrl;
        Integer actionIconRes;
        boolean buttonsVisible;
        boolean itemsVisible;
        String listTitle;
        String title;

        // 0x7fffff covers bits 0 to 22, which is every bit any block below tests. When none is
        // set, the else branch fills defaults and no view is touched, since every later mask is
        // inside this one.
        if ((dirtyFlags & 0x7fffffL) != 0) {
            // Each block runs when its own bit or bit 21 or 22 is set. For example, flags 0x1
            // enter here, flags 0x2 skip this block, and flags 0x200000 enter every block.
            if ((dirtyFlags & 0x600001L) != 0) {
                LiveData viewModelContentHidden;
                if (viewModel != null) {
                    viewModelContentHidden = viewModel.getContentHidden();
                } else {
                    viewModelContentHidden = null;
                }
                // This observes the current LiveData under local id 0 and replaces any earlier
                // registration. A null LiveData, for example when the view model is null, drops
                // the observation.
                updateLiveDataRegistration(0, viewModelContentHidden);
                // The hidden flag is inverted. A null LiveData or null value unboxes to false, so
                // contentVisible becomes true: missing data shows the container rather than hiding
                // it.
                contentVisible = safeUnbox(!safeUnbox(viewModelContentHidden != null ? (Boolean) viewModelContentHidden.getValue() : null));
            } else {
                contentVisible = false;
            }
            if ((dirtyFlags & 0x600002L) != 0) {
                LiveData viewModelFileName;
                if (viewModel != null) {
                    viewModelFileName = viewModel.getFileName();
                } else {
                    viewModelFileName = null;
                }
                // The cast to String trusts the view model's LiveData type; a LiveData holding
                // another type would throw ClassCastException here.
                updateLiveDataRegistration(1, viewModelFileName);
                if (viewModelFileName != null) {
                    fileName = (String) viewModelFileName.getValue();
                } else {
                    fileName = null;
                }
            } else {
                fileName = null;
            }
            if ((dirtyFlags & 0x600004L) != 0) {
                LiveData viewModelFileInfo;
                if (viewModel != null) {
                    viewModelFileInfo = viewModel.getFileInfo();
                } else {
                    viewModelFileInfo = null;
                }
                updateLiveDataRegistration(2, viewModelFileInfo);
                if (viewModelFileInfo != null) {
                    fileInfo = (String) viewModelFileInfo.getValue();
                } else {
                    fileInfo = null;
                }
            } else {
                fileInfo = null;
            }
            if ((dirtyFlags & 0x600008L) != 0) {
                LiveData viewModelExtraButtonVisible;
                if (viewModel != null) {
                    viewModelExtraButtonVisible = viewModel.getExtraButtonVisible();
                } else {
                    viewModelExtraButtonVisible = null;
                }
                updateLiveDataRegistration(3, viewModelExtraButtonVisible);
                // Unlike the *Hidden fields, this value is not inverted. A null LiveData or value
                // gives false, so the extra button (mboundView21) is hidden by default.
                extraButtonVisible = safeUnbox(viewModelExtraButtonVisible != null ? (Boolean) viewModelExtraButtonVisible.getValue() : null);
            } else {
                extraButtonVisible = false;
            }
            if ((dirtyFlags & 0x600010L) != 0) {
                LiveData viewModelDescriptionHidden;
                if (viewModel != null) {
                    viewModelDescriptionHidden = viewModel.getDescriptionHidden();
                } else {
                    viewModelDescriptionHidden = null;
                }
                updateLiveDataRegistration(4, viewModelDescriptionHidden);
                descriptionVisible = safeUnbox(!safeUnbox(viewModelDescriptionHidden != null ? (Boolean) viewModelDescriptionHidden.getValue() : null));
            } else {
                descriptionVisible = false;
            }
            if ((dirtyFlags & 0x600020L) != 0) {
                LiveData viewModelFabHidden;
                if (viewModel != null) {
                    viewModelFabHidden = viewModel.getFabHidden();
                } else {
                    viewModelFabHidden = null;
                }
                updateLiveDataRegistration(5, viewModelFabHidden);
                // With fabHidden holding Boolean.TRUE, the inner safeUnbox gives true, the
                // negation gives false, and the fab is set not visible.
                fabVisible = safeUnbox(!safeUnbox(viewModelFabHidden != null ? (Boolean) viewModelFabHidden.getValue() : null));
            } else {
                fabVisible = false;
            }
            if ((dirtyFlags & 0x600040L) != 0) {
                LiveData viewModelSecondaryButtonText;
                if (viewModel != null) {
                    viewModelSecondaryButtonText = viewModel.getSecondaryButtonText();
                } else {
                    viewModelSecondaryButtonText = null;
                }
                updateLiveDataRegistration(6, viewModelSecondaryButtonText);
                if (viewModelSecondaryButtonText != null) {
                    secondaryButtonText = (String) viewModelSecondaryButtonText.getValue();
                } else {
                    secondaryButtonText = null;
                }
            } else {
                secondaryButtonText = null;
            }
            if ((dirtyFlags & 0x600080L) != 0) {
                LiveData viewModelDescription;
                if (viewModel != null) {
                    viewModelDescription = viewModel.getDescription();
                } else {
                    viewModelDescription = null;
                }
                updateLiveDataRegistration(7, viewModelDescription);
                if (viewModelDescription != null) {
                    description = (String) viewModelDescription.getValue();
                } else {
                    description = null;
                }
            } else {
                description = null;
            }
            if ((dirtyFlags & 0x600100L) != 0) {
                LiveData viewModelTitle;
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                } else {
                    viewModelTitle = null;
                }
                updateLiveDataRegistration(8, viewModelTitle);
                if (viewModelTitle != null) {
                    title = (String) viewModelTitle.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            if ((dirtyFlags & 0x600200L) != 0) {
                LiveData viewModelPrimaryButtonText;
                if (viewModel != null) {
                    viewModelPrimaryButtonText = viewModel.getPrimaryButtonText();
                } else {
                    viewModelPrimaryButtonText = null;
                }
                updateLiveDataRegistration(9, viewModelPrimaryButtonText);
                if (viewModelPrimaryButtonText != null) {
                    primaryButtonText = (String) viewModelPrimaryButtonText.getValue();
                } else {
                    primaryButtonText = null;
                }
            } else {
                primaryButtonText = null;
            }
            if ((dirtyFlags & 0x600400L) != 0) {
                LiveData viewModelPreviewHidden;
                if (viewModel != null) {
                    viewModelPreviewHidden = viewModel.getPreviewHidden();
                } else {
                    viewModelPreviewHidden = null;
                }
                updateLiveDataRegistration(10, viewModelPreviewHidden);
                previewVisible = safeUnbox(!safeUnbox(viewModelPreviewHidden != null ? (Boolean) viewModelPreviewHidden.getValue() : null));
            } else {
                previewVisible = false;
            }
            if ((dirtyFlags & 0x600800L) != 0) {
                LiveData viewModelButtonsHidden;
                if (viewModel != null) {
                    viewModelButtonsHidden = viewModel.getButtonsHidden();
                } else {
                    viewModelButtonsHidden = null;
                }
                updateLiveDataRegistration(11, viewModelButtonsHidden);
                buttonsVisible = safeUnbox(!safeUnbox(viewModelButtonsHidden != null ? (Boolean) viewModelButtonsHidden.getValue() : null));
            } else {
                buttonsVisible = false;
            }
            // Masks from here on step through bits 12 to 20; for example, 0x601000 is 0x600000
            // plus 1 << 12 for listTitle.
            if ((dirtyFlags & 0x601000L) != 0) {
                LiveData viewModelListTitle;
                if (viewModel != null) {
                    viewModelListTitle = viewModel.getListTitle();
                } else {
                    viewModelListTitle = null;
                }
                updateLiveDataRegistration(12, viewModelListTitle);
                if (viewModelListTitle != null) {
                    listTitle = (String) viewModelListTitle.getValue();
                } else {
                    listTitle = null;
                }
            } else {
                listTitle = null;
            }
            if ((dirtyFlags & 0x602000L) != 0) {
                LiveData viewModelPreviewImageUrl;
                if (viewModel != null) {
                    viewModelPreviewImageUrl = viewModel.getPreviewImageUrl();
                } else {
                    viewModelPreviewImageUrl = null;
                }
                updateLiveDataRegistration(13, viewModelPreviewImageUrl);
                if (viewModelPreviewImageUrl != null) {
                    previewImageUrl = (String) viewModelPreviewImageUrl.getValue();
                } else {
                    previewImageUrl = null;
                }
            } else {
                previewImageUrl = null;
            }
            if ((dirtyFlags & 0x604000L) != 0) {
                LiveData viewModelFileDetails;
                if (viewModel != null) {
                    viewModelFileDetails = viewModel.getFileDetails();
                } else {
                    viewModelFileDetails = null;
                }
                updateLiveDataRegistration(14, viewModelFileDetails);
                if (viewModelFileDetails != null) {
                    fileDetails = (String) viewModelFileDetails.getValue();
                } else {
                    fileDetails = null;
                }
            } else {
                fileDetails = null;
            }
            if ((dirtyFlags & 0x608000L) != 0) {
                LiveData viewModelSubtitle;
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.getSubtitle();
                } else {
                    viewModelSubtitle = null;
                }
                updateLiveDataRegistration(15, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    subtitle = (String) viewModelSubtitle.getValue();
                } else {
                    subtitle = null;
                }
            } else {
                subtitle = null;
            }
            if ((dirtyFlags & 0x610000L) != 0) {
                LiveData viewModelListTitleHidden;
                if (viewModel != null) {
                    viewModelListTitleHidden = viewModel.getListTitleHidden();
                } else {
                    viewModelListTitleHidden = null;
                }
                updateLiveDataRegistration(16, viewModelListTitleHidden);
                // listTitleText gets its visibility from this flag and its text from listTitle
                // (bit 12) in separate steps, so either can change without recomputing the other.
                listTitleVisible = safeUnbox(!safeUnbox(viewModelListTitleHidden != null ? (Boolean) viewModelListTitleHidden.getValue() : null));
            } else {
                listTitleVisible = false;
            }
            if ((dirtyFlags & 0x620000L) != 0) {
                LiveData viewModelFileHidden;
                if (viewModel != null) {
                    viewModelFileHidden = viewModel.getFileHidden();
                } else {
                    viewModelFileHidden = null;
                }
                updateLiveDataRegistration(17, viewModelFileHidden);
                fileVisible = safeUnbox(!safeUnbox(viewModelFileHidden != null ? (Boolean) viewModelFileHidden.getValue() : null));
            } else {
                fileVisible = false;
            }
            if ((dirtyFlags & 0x640000L) != 0) {
                LiveData viewModelActionIconRes;
                if (viewModel != null) {
                    viewModelActionIconRes = viewModel.getActionIconRes();
                } else {
                    viewModelActionIconRes = null;
                }
                // The resource id stays a boxed Integer, so a null value is passed on to
                // setImageRes as null rather than as 0.
                updateLiveDataRegistration(18, viewModelActionIconRes);
                if (viewModelActionIconRes != null) {
                    actionIconRes = (Integer) viewModelActionIconRes.getValue();
                } else {
                    actionIconRes = null;
                }
            } else {
                actionIconRes = null;
            }
            if ((dirtyFlags & 0x680000L) != 0) {
                LiveData viewModelHeaderImageUrl;
                if (viewModel != null) {
                    viewModelHeaderImageUrl = viewModel.getHeaderImageUrl();
                } else {
                    viewModelHeaderImageUrl = null;
                }
                updateLiveDataRegistration(19, viewModelHeaderImageUrl);
                if (viewModelHeaderImageUrl != null) {
                    headerImageUrl = (String) viewModelHeaderImageUrl.getValue();
                } else {
                    headerImageUrl = null;
                }
            } else {
                headerImageUrl = null;
            }
            if ((dirtyFlags & 0x700000L) != 0) {
                LiveData viewModelItemsHidden;
                if (viewModel != null) {
                    viewModelItemsHidden = viewModel.getItemsHidden();
                } else {
                    viewModelItemsHidden = null;
                }
                updateLiveDataRegistration(20, viewModelItemsHidden);
                // itemsList visibility follows itemsHidden only; the list's contents are not set
                // by this binding.
                itemsVisible = safeUnbox(!safeUnbox(viewModelItemsHidden != null ? (Boolean) viewModelItemsHidden.getValue() : null));
            } else {
                itemsVisible = false;
            }
        } else {
            // These defaults only satisfy definite assignment; the mask checks below all fail on
            // this path, so none of these values reaches a view.
            listTitle = null;
            previewImageUrl = null;
            headerImageUrl = null;
            fileName = null;
            fabVisible = false;
            buttonsVisible = false;
            fileVisible = false;
            previewVisible = false;
            listTitleVisible = false;
            itemsVisible = false;
            fileDetails = null;
            primaryButtonText = null;
            fileInfo = null;
            contentVisible = false;
            descriptionVisible = false;
            subtitle = null;
            title = null;
            extraButtonVisible = false;
            actionIconRes = null;
            secondaryButtonText = null;
            description = null;
        }
        // Listeners are attached only on a full invalidate (bit 22), normally once from the
        // constructor. setViewModel leaves them in place because they look up the model when
        // clicked.
        if ((dirtyFlags & 0x400000L) != 0) {
            this.fab.setOnClickListener(mCallback7);
            this.navigationButton.setOnClickListener(mCallback1);
            this.fileContainer.setOnClickListener(mCallback5);
            this.previewImage.setOnClickListener(mCallback4);
            this.actionIcon.setOnClickListener(mCallback2);
            // mboundView12 gets a click listener but no bound values; its clicks call
            // onContentButtonClick.
            this.mboundView12.setOnClickListener(mCallback3);
            this.mboundView21.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x600020L) != 0) {
            // Visibility and content for the same view are applied in separate blocks, so a
            // visibility-only change never reloads text or images.
            AtomBindingsKt.setVisible(this.fab, fabVisible);
        }
        if ((dirtyFlags & 0x600800L) != 0) {
            // Both buttons share one visibility value, so hiding buttons hides both primary and
            // secondary together.
            AtomBindingsKt.setVisible(this.primaryButton, buttonsVisible);
            AtomBindingsKt.setVisible(this.secondaryButton, buttonsVisible);
        }
        if ((dirtyFlags & 0x600200L) != 0) {
            TextViewBindingAdapter.setText(this.primaryButton, primaryButtonText);
        }
        if ((dirtyFlags & 0x620000L) != 0) {
            AtomBindingsKt.setVisible(this.fileContainer, fileVisible);
        }
        if ((dirtyFlags & 0x600002L) != 0) {
            TextViewBindingAdapter.setText(this.fileNameText, fileName);
        }
        if ((dirtyFlags & 0x600004L) != 0) {
            TextViewBindingAdapter.setText(this.fileInfoText, fileInfo);
        }
        if ((dirtyFlags & 0x604000L) != 0) {
            TextViewBindingAdapter.setText(this.fileDetailsText, fileDetails);
        }
        if ((dirtyFlags & 0x680000L) != 0) {
            // The header image reloads only when headerImageUrl's bit or bit 21 or 22 is set; the
            // third argument to loadImage is always null here.
            AtomBindingsKt.loadImage(this.headerImage, headerImageUrl, null);
        }
        if ((dirtyFlags & 0x600400L) != 0) {
            // previewImage and its enclosing previewCard are toggled together so the card is never
            // shown empty.
            AtomBindingsKt.setVisible(this.previewImage, previewVisible);
            AtomBindingsKt.setVisible(this.previewCard, previewVisible);
        }
        if ((dirtyFlags & 0x602000L) != 0) {
            // previewImage's source and visibility come from different LiveData (bits 13 and 10),
            // so the image can load while hidden.
            AtomBindingsKt.loadImage(this.previewImage, previewImageUrl, null);
        }
        if ((dirtyFlags & 0x610000L) != 0) {
            AtomBindingsKt.setVisible(this.listTitleText, listTitleVisible);
        }
        if ((dirtyFlags & 0x601000L) != 0) {
            TextViewBindingAdapter.setText(this.listTitleText, listTitle);
        }
        if ((dirtyFlags & 0x700000L) != 0) {
            AtomBindingsKt.setVisible(this.itemsList, itemsVisible);
        }
        if ((dirtyFlags & 0x640000L) != 0) {
            // actionIcon gets its image from a resource id rather than a URL, unlike headerImage
            // and previewImage.
            AtomBindingsKt.setImageRes(this.actionIcon, actionIconRes);
        }
        if ((dirtyFlags & 0x600008L) != 0) {
            // The extra button mboundView21 is shown only when extraButtonVisible is true, and its
            // clicks go to onExtraButtonClick.
            AtomBindingsKt.setVisible(this.mboundView21, extraButtonVisible);
        }
        if ((dirtyFlags & 0x600100L) != 0) {
            // One title value is written to three text views, so all three always show the same
            // text after a bind.
            TextViewBindingAdapter.setText(this.mboundView3, title);
            TextViewBindingAdapter.setText(this.headerTitle, title);
            TextViewBindingAdapter.setText(this.sectionTitle, title);
        }
        if ((dirtyFlags & 0x608000L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
        if ((dirtyFlags & 0x600010L) != 0) {
            // descriptionText visibility comes from descriptionHidden (bit 4) and its text from
            // description (bit 7), each applied only when its own bit or bit 21 or 22 is set.
            AtomBindingsKt.setVisible(this.descriptionText, descriptionVisible);
        }
        if ((dirtyFlags & 0x600080L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, description);
        }
        if ((dirtyFlags & 0x600040L) != 0) {
            TextViewBindingAdapter.setText(this.secondaryButton, secondaryButtonText);
        }
        if ((dirtyFlags & 0x600001L) != 0) {
            // contentContainer is the last view set; its visibility depends only on contentHidden,
            // bit 0.
            AtomBindingsKt.setVisible(this.contentContainer, contentVisible);
        }
    }

    // Dispatches clicks from the generated listeners by their source id
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids come from the constructor: 1 navigationButton, 2 actionIcon, 3 mboundView12, 4
        // previewImage, 5 fileContainer, 6 mboundView21, 7 fab. Any other id falls into the empty
        // default case.
        switch(sourceId) {
            case 4: {
                // The model is read at click time rather than captured at wiring time, so a model
                // set later through setViewModel receives the click.
                ContentDetailsViewModel viewModel = mViewModel;
                // With no view model set, the click is dropped instead of failing.
                if (viewModel != null) {
                    viewModel.onPreviewClick();
                }
                break;
            }
            case 3: {
                ContentDetailsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onContentButtonClick();
                }
                break;
            }
            case 2: {
                ContentDetailsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onActionIconClick();
                }
                break;
            }
            case 6: {
                ContentDetailsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onExtraButtonClick();
                }
                break;
            }
            case 1: {
                ContentDetailsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onNavigationClick();
                }
                break;
            }
            case 7: {
                ContentDetailsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onFabClick();
                }
                break;
            }
            case 5: {
                ContentDetailsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // The whole fileContainer is clickable, so a tap on its name, info or details
                    // text reaches onFileClick.
                    viewModel.onFileClick();
                }
                break;
            }
            // Unknown source ids are ignored.
            default: {
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

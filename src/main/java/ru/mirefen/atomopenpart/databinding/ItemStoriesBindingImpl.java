/*
 * Binds one story page to an ItemStoriesViewModel and a StoriesViewModel. Setters and LiveData
 * change callbacks set bits in mDirtyFlags and request a rebind. executeBindings takes and clears
 * those bits, re-reads only the flagged inputs, re-registers each LiveData under its slot, and
 * updates only the matching views. Slots 1 to 7 carry like color, player, adapter, show-video,
 * like icon, loading and image URL. Slot 0 also observes loading, but only for the vote card.
 * Three click listeners share _internalCallbackOnClick.
 */
package ru.mirefen.atomopenpart.databinding;

import ru.mirefen.atomopenpart.BR;
import ru.mirefen.atomopenpart.generated.callback.OnClickListener;

public class ItemStoriesBindingImpl extends ItemStoriesBinding implements OnClickListener.Listener {

    /**
     * No included layouts and no id lookups, so the eleven views come from binding indexes 0 to
     * 10.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    private final android.widget.ProgressBar mboundView10;
    private final com.google.android.exoplayer2.ui.PlayerView mboundView2;
    private final com.google.android.material.card.MaterialCardView mboundView4;
    private final android.widget.ImageView mboundView6;
    private final android.widget.ImageView mboundView7;
    private final android.widget.ImageView mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback14;
    /**
     * Together with mCallback14 and mCallback16, these are click listeners keyed by source id:
     * mCallback16 is 1 (like), mCallback14 is 2 (share), mCallback15 is 3 (link).
     */
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback16;

    public ItemStoriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // mapBindings collects 11 views. storyTouchView is index 3, between the player view at 2
        // and the vote card at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemStoriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Passes 8 observable slots, 0 to 7, matching the ids given to updateLiveDataRegistration
        // and the cases in onFieldChange.
        super(bindingComponent, root, 8
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (android.view.View) bindings[3]
            );
        this.recyclerView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ProgressBar) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (com.google.android.exoplayer2.ui.PlayerView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (com.google.android.material.card.MaterialCardView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.storyButton.setTag(null);
        this.storyTouchView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new OnClickListener(this, 2);
        mCallback16 = new OnClickListener(this, 1);
        mCallback15 = new OnClickListener(this, 3);
        // The listeners exist before the first rebind, which attaches them because invalidateAll
        // sets 0x400.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 alone forces every branch, because 0x5ff, each item mask from 0x501 to
                // 0x580, 0x500 and 0x600 all contain it. It does not include 0x800, which
                // executeBindings sets itself from the vote question.
                mDirtyFlags = 0x400L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // BR.itemViewModel routes to setItemViewModel and BR.storiesViewModel to
        // setStoriesViewModel; any other id returns false.
        if (BR.itemViewModel == variableId) {
            setItemViewModel((ru.mirefen.appatomopenpart.ui.vm.ItemStoriesViewModel) variable);
        }
        else if (BR.storiesViewModel == variableId) {
            setStoriesViewModel((ru.mirefen.appatomopenpart.ui.vm.StoriesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStoriesViewModel(ru.mirefen.appatomopenpart.ui.vm.StoriesViewModel StoriesViewModel) {
        // 0x200 appears only in the 0x600 mask, so setting this view model rebinds just the touch
        // plane. The click handlers read it later, at click time.
        this.storiesViewModel = StoriesViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.storiesViewModel);
        super.requestRebind();
    }
    public void setItemViewModel(ru.mirefen.appatomopenpart.ui.vm.ItemStoriesViewModel ItemStoriesViewModel) {
        // 0x100 is in every item mask, so all item inputs are re-read and the LiveData slots move
        // onto the new view model's LiveData.
        this.itemViewModel = ItemStoriesViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.itemViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit 0x1 << n; for example, slot 6 sets 0x40. Slot 0 and slot 6 are both
        // filled from getLoading(): slot 6 feeds the list and the progress bar, and slot 0 feeds
        // the vote card.
        switch (localFieldId) {
            case 0 :
                return onChangeField0((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeField1((androidx.lifecycle.LiveData) object, fieldId);
            case 2 :
                return onChangeField2((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChangeField3((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4 :
                return onChangeField4((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5 :
                return onChangeField5((androidx.lifecycle.LiveData) object, fieldId);
            case 6 :
                return onChangeField6((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 7 :
                return onChangeField7((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeField0(androidx.lifecycle.MutableLiveData Field0, int fieldId) {
        // As in every handler here, only a whole-value change (BR._all) counts, and returning true
        // makes the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField1(androidx.lifecycle.LiveData Field1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField2(androidx.lifecycle.MutableLiveData Field2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField3(androidx.lifecycle.MutableLiveData Field3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField4(androidx.lifecycle.MutableLiveData Field4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField5(androidx.lifecycle.LiveData Field5, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField6(androidx.lifecycle.MutableLiveData Field6, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField7(androidx.lifecycle.MutableLiveData Field7, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are snapshotted and cleared under the lock, so bits set later trigger a new
        // pass rather than being dropped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both view models are read once, so this pass works on one consistent pair.
        ru.mirefen.appatomopenpart.ui.vm.ItemStoriesViewModel itemViewModel = this.itemViewModel;
        ru.mirefen.appatomopenpart.ui.vm.StoriesViewModel storiesViewModel = this.storiesViewModel;
        androidx.lifecycle.LiveData itemViewModelLikeColor;
        com.google.android.exoplayer2.ExoPlayer itemViewModelPlayerValue;
        ru.mirefen.appatomopenpart.base.ViewModelAdapter itemViewModelAdapterValue;
        boolean itemViewModelShowVideo;
        boolean itemViewModelHideVideo;
        boolean itemViewModelQuestionEmpty;
        java.lang.Integer itemViewModelLikeIconValue;
        boolean itemViewModelIsLoading;
        boolean itemViewModelNotLoading;
        boolean itemViewModelLinkHidden;
        java.lang.String itemViewModelImageUrlValue;

        // 0x5ff covers the eight slot bits, the item view model and a full rebind, but not the
        // stories view model (0x200) by itself.
        if ((dirtyFlags & 0x5ffL) != 0) {
            if ((dirtyFlags & 0x502L) != 0) {
                if (itemViewModel != null) {
                    itemViewModelLikeColor = itemViewModel.getLikeColor();
                } else {
                    itemViewModelLikeColor = null;
                }
                // Slot 1 moves onto the current like-color LiveData, which is later passed whole
                // to bindColorFilter.
                updateLiveDataRegistration(1, itemViewModelLikeColor);
                if (itemViewModelLikeColor != null) {
                    java.lang.Integer itemViewModelLikeColorValue = (java.lang.Integer) itemViewModelLikeColor.getValue();
                }
            } else {
                itemViewModelLikeColor = null;
            }
            if ((dirtyFlags & 0x504L) != 0) {
                androidx.lifecycle.LiveData itemViewModelPlayer;
                if (itemViewModel != null) {
                    itemViewModelPlayer = itemViewModel.getPlayer();
                } else {
                    itemViewModelPlayer = null;
                }
                // Slot 2 tracks the player LiveData. A null LiveData or value leaves a null
                // ExoPlayer for bindPlayer.
                updateLiveDataRegistration(2, itemViewModelPlayer);
                if (itemViewModelPlayer != null) {
                    itemViewModelPlayerValue = (com.google.android.exoplayer2.ExoPlayer) itemViewModelPlayer.getValue();
                } else {
                    itemViewModelPlayerValue = null;
                }
            } else {
                itemViewModelPlayerValue = null;
            }
            if ((dirtyFlags & 0x508L) != 0) {
                androidx.lifecycle.LiveData itemViewModelAdapter;
                if (itemViewModel != null) {
                    itemViewModelAdapter = itemViewModel.getAdapter();
                } else {
                    itemViewModelAdapter = null;
                }
                updateLiveDataRegistration(3, itemViewModelAdapter);
                if (itemViewModelAdapter != null) {
                    itemViewModelAdapterValue = (ru.mirefen.appatomopenpart.base.ViewModelAdapter) itemViewModelAdapter.getValue();
                } else {
                    itemViewModelAdapterValue = null;
                }
            } else {
                itemViewModelAdapterValue = null;
            }
            if ((dirtyFlags & 0x510L) != 0) {
                androidx.lifecycle.LiveData itemViewModelShowVideoLiveData;
                if (itemViewModel != null) {
                    itemViewModelShowVideoLiveData = itemViewModel.getShowVideo();
                } else {
                    itemViewModelShowVideoLiveData = null;
                }
                updateLiveDataRegistration(4, itemViewModelShowVideoLiveData);
                // safeUnbox maps a null Boolean to false, so with no value the video counts as not
                // shown and itemViewModelHideVideo is true.
                itemViewModelShowVideo = androidx.databinding.ViewDataBinding.safeUnbox(itemViewModelShowVideoLiveData != null ? (java.lang.Boolean) itemViewModelShowVideoLiveData.getValue() : null);
                itemViewModelHideVideo = androidx.databinding.ViewDataBinding.safeUnbox(!itemViewModelShowVideo);
            } else {
                itemViewModelShowVideo = false;
                itemViewModelHideVideo = false;
            }
            // 0x501 means the item view model changed, a full rebind was requested, or slot 0
            // (card loading) fired. The chain from item to vote to question can break at any step
            // and give a null question.
            if ((dirtyFlags & 0x501L) != 0) {
                ru.mirefen.appatomopenpart.api.models.responses.MainStoryResponse itemViewModelItem;
                if (itemViewModel != null) {
                    itemViewModelItem = itemViewModel.getItem();
                } else {
                    itemViewModelItem = null;
                }
                ru.mirefen.appatomopenpart.api.models.responses.VoteResponse itemViewModelItemVote;
                if (itemViewModelItem != null) {
                    itemViewModelItemVote = itemViewModelItem.getVote();
                } else {
                    itemViewModelItemVote = null;
                }
                java.lang.String itemViewModelItemVoteQuestion;
                if (itemViewModelItemVote != null) {
                    itemViewModelItemVoteQuestion = itemViewModelItemVote.getQuestion();
                } else {
                    itemViewModelItemVoteQuestion = null;
                }
                if (itemViewModelItemVoteQuestion != null) {
                    itemViewModelQuestionEmpty = itemViewModelItemVoteQuestion.isEmpty();
                } else {
                    // A missing question is treated as not empty, so the card then depends on
                    // loading instead of being hidden outright.
                    itemViewModelQuestionEmpty = false;
                }
                // 0x800: the card visibility also depends on the loading state
                if (itemViewModelQuestionEmpty) {
                    // The bit is set only on the local snapshot, so it lasts for this pass alone;
                    // 0x800 makes the block below read loading for the card.
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            } else {
                itemViewModelQuestionEmpty = false;
            }
            if ((dirtyFlags & 0x520L) != 0) {
                androidx.lifecycle.LiveData itemViewModelLikeIcon;
                if (itemViewModel != null) {
                    itemViewModelLikeIcon = itemViewModel.getLikeIcon();
                } else {
                    itemViewModelLikeIcon = null;
                }
                updateLiveDataRegistration(5, itemViewModelLikeIcon);
                if (itemViewModelLikeIcon != null) {
                    itemViewModelLikeIconValue = (java.lang.Integer) itemViewModelLikeIcon.getValue();
                } else {
                    itemViewModelLikeIconValue = null;
                }
            } else {
                itemViewModelLikeIconValue = null;
            }
            // Slot 6 drives the pair of recyclerView and the progress bar.
            if ((dirtyFlags & 0x540L) != 0) {
                androidx.lifecycle.LiveData itemViewModelLoading;
                if (itemViewModel != null) {
                    itemViewModelLoading = itemViewModel.getLoading();
                } else {
                    itemViewModelLoading = null;
                }
                updateLiveDataRegistration(6, itemViewModelLoading);
                itemViewModelIsLoading = androidx.databinding.ViewDataBinding.safeUnbox(itemViewModelLoading != null ? (java.lang.Boolean) itemViewModelLoading.getValue() : null);
                itemViewModelNotLoading = androidx.databinding.ViewDataBinding.safeUnbox(!itemViewModelIsLoading);
            } else {
                itemViewModelIsLoading = false;
                itemViewModelNotLoading = false;
            }
            if ((dirtyFlags & 0x500L) != 0) {
                // hasLink comes from a plain getter, so the link icon and the button refresh only
                // when the item view model is set or on a full rebind, never from a LiveData.
                boolean itemViewModelHasLink = itemViewModel != null ? itemViewModel.getHasLink() : false;
                itemViewModelLinkHidden = !itemViewModelHasLink;
            } else {
                itemViewModelLinkHidden = false;
            }
            if ((dirtyFlags & 0x580L) != 0) {
                androidx.lifecycle.LiveData itemViewModelImageUrl;
                if (itemViewModel != null) {
                    itemViewModelImageUrl = itemViewModel.getImageUrl();
                } else {
                    itemViewModelImageUrl = null;
                }
                updateLiveDataRegistration(7, itemViewModelImageUrl);
                if (itemViewModelImageUrl != null) {
                    itemViewModelImageUrlValue = (java.lang.String) itemViewModelImageUrl.getValue();
                } else {
                    itemViewModelImageUrlValue = null;
                }
            } else {
                itemViewModelImageUrlValue = null;
            }
        } else {
            itemViewModelImageUrlValue = null;
            itemViewModelLikeColor = null;
            itemViewModelPlayerValue = null;
            itemViewModelAdapterValue = null;
            itemViewModelShowVideo = false;
            itemViewModelHideVideo = false;
            itemViewModelIsLoading = false;
            itemViewModelNotLoading = false;
            itemViewModelLikeIconValue = null;
            itemViewModelLinkHidden = false;
            itemViewModelQuestionEmpty = false;
        }
        // Only 0x200 or 0x400 rebinds the touch plane.
        long storiesViewModelFlags = dirtyFlags & 0x600L;
        boolean itemViewModelCardHidden = false;
        boolean itemViewModelLoadingForCard = false;
        // Reached only when the question is present in this pass. It registers slot 0 on the
        // loading LiveData, so a later loading change sets 0x1, which re-enters the 0x501 branch
        // and recomputes the card.
        if ((dirtyFlags & 0x800L) != 0) {
            androidx.lifecycle.LiveData itemViewModelLoading;
            if (itemViewModel != null) {
                itemViewModelLoading = itemViewModel.getLoading();
            } else {
                itemViewModelLoading = null;
            }
            updateLiveDataRegistration(0, itemViewModelLoading);
            itemViewModelLoadingForCard = androidx.databinding.ViewDataBinding.safeUnbox(itemViewModelLoading != null ? (java.lang.Boolean) itemViewModelLoading.getValue() : null);
        }
        // Example: with a present, non-empty question and loading true, cardHidden is true. When
        // loading becomes false, slot 0 sets 0x1, the next pass reads false, and cardHidden
        // becomes false.
        long itemViewModelQuestionFlags = dirtyFlags & 0x501L;
        if (itemViewModelQuestionFlags != 0) {
            // an empty question always hides the card, otherwise it is hidden while loading
            itemViewModelCardHidden = !itemViewModelQuestionEmpty ? itemViewModelLoadingForCard : true;
        }
        if ((dirtyFlags & 0x540L) != 0) {
            // The list and the progress bar receive opposite loading values.
            ru.mirefen.appatomopenpart.bindings.AtomBindingsKt.setHidden(this.recyclerView, itemViewModelIsLoading);
            ru.mirefen.appatomopenpart.bindings.AtomBindingsKt.setHidden(this.mboundView10, itemViewModelNotLoading);
        }
        if ((dirtyFlags & 0x508L) != 0) {
            ru.mirefen.appatomopenpart.bindings.AtomBindingsKt.setRecyclerAdapter(this.recyclerView, itemViewModelAdapterValue);
        }
        if ((dirtyFlags & 0x510L) != 0) {
            // The image view and the player view receive opposite show-video values, so exactly
            // one of them is marked hidden.
            ru.mirefen.appatomopenpart.bindings.AtomBindingsKt.setHidden(this.mboundView1, itemViewModelShowVideo);
            ru.mirefen.appatomopenpart.bindings.AtomBindingsKt.setHidden(this.mboundView2, itemViewModelHideVideo);
        }
        if ((dirtyFlags & 0x580L) != 0) {
            ru.mirefen.appatomopenpart.bindings.AtomBindingsKt.loadImage(this.mboundView1, itemViewModelImageUrlValue, null);
        }
        if ((dirtyFlags & 0x504L) != 0) {
            ru.mirefen.appatomopenpart.bindings.AtomBindingsKt.bindPlayer(this.mboundView2, itemViewModelPlayerValue);
        }
        if (itemViewModelQuestionFlags != 0) {
            // The card updates whenever the question inputs were re-read, that is, whenever any of
            // bits 0x501 is set.
            ru.mirefen.appatomopenpart.bindings.AtomBindingsKt.setHidden(this.mboundView4, itemViewModelCardHidden);
        }
        if ((dirtyFlags & 0x520L) != 0) {
            ru.mirefen.appatomopenpart.bindings.AtomBindingsKt.setImageRes(this.mboundView6, itemViewModelLikeIconValue);
        }
        if ((dirtyFlags & 0x502L) != 0) {
            ru.mirefen.appatomopenpart.bindings.AtomBindingsKt.bindColorFilter(this.mboundView6, itemViewModelLikeColor);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // Listeners are attached only on a full rebind (0x400).
            this.mboundView6.setOnClickListener(mCallback16);
            this.mboundView7.setOnClickListener(mCallback14);
            this.storyButton.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            // The link icon and storyButton share one hidden value.
            ru.mirefen.appatomopenpart.bindings.AtomBindingsKt.setHidden(this.mboundView8, itemViewModelLinkHidden);
            ru.mirefen.appatomopenpart.bindings.AtomBindingsKt.setHidden(this.storyButton, itemViewModelLinkHidden);
        }
        if (storiesViewModelFlags != 0) {
            // The touch plane receives the stories view model, which may be null.
            ru.mirefen.appatomopenpart.bindings.AtomBindingsKt.bindTouchPlane(this.storyTouchView, storiesViewModel);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is set when each listener is built. Each case reads the view model fields at
        // click time and does nothing when one it needs is null.
        int flag_0 = sourceId;
        switch(flag_0) {
        case 1: {
            ru.mirefen.appatomopenpart.ui.vm.ItemStoriesViewModel itemViewModel = this.itemViewModel;
            if (itemViewModel != null) {
                // Like here takes no argument, unlike the slider item, which passes the item id.
                itemViewModel.onLikeClick();
            }
            break;
        }
        case 2: {
            ru.mirefen.appatomopenpart.ui.vm.ItemStoriesViewModel itemViewModel = this.itemViewModel;
            if (itemViewModel != null) {
                itemViewModel.onShareClick();
            }
            break;
        }
        case 3: {
            ru.mirefen.appatomopenpart.ui.vm.ItemStoriesViewModel itemViewModel = this.itemViewModel;
            ru.mirefen.appatomopenpart.ui.vm.StoriesViewModel storiesViewModel = this.storiesViewModel;
            // storiesViewModel != null && itemViewModel != null
            if (storiesViewModel != null && itemViewModel != null) {
                // Opening a link needs both view models, an item and a link object; the link's URL
                // is passed exactly as returned.
                ru.mirefen.appatomopenpart.api.models.responses.MainStoryResponse itemViewModelItem = itemViewModel.getItem();
                if (itemViewModelItem != null) {
                    ru.mirefen.appatomopenpart.api.models.responses.StoryLinkResponse itemViewModelItemLink = itemViewModelItem.getLink();
                    if (itemViewModelItemLink != null) {
                        storiesViewModel.openLink(itemViewModelItemLink.getUrl());
                    }
                }
            }
            break;
        }
    }
    }
    // dirty flags: 0x1-0x80 observed LiveData fields, 0x100 item view model, 0x200 stories view model,
    // 0x400 rebind all, 0x800/0x1000 question present/empty
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds one story card. The item view model's story supplies the title text and the icon loaded
 * into imageView with a placeholder, and a click on the card passes that story to the best-for-you
 * view model. Setters set bits in mDirtyFlags and request a rebind; executeBindings clears the
 * bits and refreshes only the parts they cover. No LiveData is observed, so changes inside the
 * story appear only after a setter or invalidateAll runs again.
 */
package ru.mirefen.atomopenpart.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.mirefen.atomopenpart.BR;
import ru.mirefen.atomopenpart.R;

public class ItemStoryTheBestForYouBindingImpl extends ItemStoryTheBestForYouBinding implements ru.mirefen.atomopenpart.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final com.google.android.material.card.MaterialCardView cardView;
    private final android.widget.TextView titleView;
    // listeners
    private final android.view.View.OnClickListener cardClickCallback;

    public ItemStoryTheBestForYouBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three views are mapped by tag, which the private constructor casts as 0 card, 1 image
        // and 2 title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemStoryTheBestForYouBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        // listeners
        cardClickCallback = new ru.mirefen.atomopenpart.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with 0x4 alone; 0x4 lies in both masks 0x4
                // and 0x5, so the first pass sets the listener, the title and the image.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.itemViewModel == variableId) {
            setItemViewModel((ru.mirefen.appatomopenpart.ui.vm.ItemStoryTheBestForYouViewModel) variable);
        }
        else if (BR.bestForYouViewModel == variableId) {
            setBestForYouViewModel((ru.mirefen.appatomopenpart.ui.vm.TheBestForYouViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBestForYouViewModel(ru.mirefen.appatomopenpart.ui.vm.TheBestForYouViewModel BestForYouViewModel) {
        this.mBestForYouViewModel = BestForYouViewModel;
        synchronized(this) {
            // Bit 0x2 appears in no mask of executeBindings, so a new bestForYouViewModel changes
            // no view and is only read at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bestForYouViewModel);
        super.requestRebind();
    }
    public void setItemViewModel(ru.mirefen.appatomopenpart.ui.vm.ItemStoryTheBestForYouViewModel ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            // Bit 0x1 is inside mask 0x5, so a new item view model rebinds the title and the
            // image.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemViewModel);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.mirefen.appatomopenpart.api.models.responses.MainStoryResponse story = null;
        int mInt = 0;
        ru.mirefen.appatomopenpart.ui.vm.ItemStoryTheBestForYouViewModel itemViewModel = mItemViewModel;
        java.lang.String titleMImageViewItemViewModelStoryTitle = null;
        java.lang.String iconMImageViewItemViewModelStoryIcon = null;


        // 0x5 means the item view model or all bindings changed. A null view model or story leaves
        // the title and icon null, while the placeholder id is still set.
        if ((dirtyFlags & 0x5L) != 0) {


            if ((dirtyFlags & 0x5L) != 0) {
                mInt = R.drawable.image_placeholder;
            }

                if (itemViewModel != null) {
                    // read itemViewModel.story
                    story = itemViewModel.getStory();
                }


                if (story != null) {
                    // read itemViewModel.story.title
                    titleMImageViewItemViewModelStoryTitle = story.getTitle();
                    // read itemViewModel.story.icon
                    iconMImageViewItemViewModelStoryIcon = story.getIcon();
                }
        }
        // The listener is set only on the all-bindings pass; it reads both view models at click
        // time, so swapping them needs no rebind for clicks.
        if ((dirtyFlags & 0x4L) != 0) {
            this.cardView.setOnClickListener(cardClickCallback);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleMImageViewItemViewModelStoryTitle);
            // The placeholder resource id travels with the icon string, which may be null, to
            // loadPlaceholderImage.
            ru.mirefen.appatomopenpart.bindings.AtomBindingsKt.loadPlaceholderImage(this.imageView, iconMImageViewItemViewModelStoryIcon, mInt);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // itemViewModel
        ru.mirefen.appatomopenpart.ui.vm.ItemStoryTheBestForYouViewModel itemViewModel = mItemViewModel;
        // bestForYouViewModel
        ru.mirefen.appatomopenpart.ui.vm.TheBestForYouViewModel bestForYouViewModel = mBestForYouViewModel;


        // Both view models must be set, or the click does nothing; the story is read at click time
        // and may still be null when passed to selectStory.
        if (bestForYouViewModel != null && itemViewModel != null) {
                // read bestForYouViewModel.selectStory(itemViewModel.story)
                bestForYouViewModel.selectStory(itemViewModel.getStory());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemViewModel
        flag 1 (0x2L): bestForYouViewModel
        flag 2 (0x4L): all bindings
    flag mapping end*/
}

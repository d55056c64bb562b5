/*
 * Binds an item card to two view models. ItemCategoryTheBestForYouViewModel supplies image, title
 * and description resource ids, and TheBestForYouViewModel receives the item's type when the card
 * is clicked. Each setter sets its own bit in mDirtyFlags and requests a rebind. executeBindings
 * reads and clears those bits, then passes the image id to AtomBindingsKt.setImage and sets both
 * texts when the item view model changed or on a full pass. It attaches the card listener only on
 * the full pass. Nothing is observed, so changes inside the item view model reach the views only
 * when it is set again.
 */
package ru.mirefen.atomopenpart.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.mirefen.appatomopenpart.bindings.AtomBindingsKt;
import ru.mirefen.atomopenpart.BR;
import ru.mirefen.atomopenpart.generated.callback.OnClickListener;

public class ItemCategoryTheBestForYouBindingImpl extends ItemCategoryTheBestForYouBinding implements ru.mirefen.atomopenpart.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, mapBindings fills all four slots itself.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView cardView;
    // listeners
    private final android.view.View.OnClickListener cardClickListener;

    public ItemCategoryTheBestForYouBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the card at 0, the image at 1, the subtitle at 2 and the title at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemCategoryTheBestForYouBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches the empty onFieldChange switch.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.categoryImage.setTag(null);
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // listeners
        cardClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-pass bit 0x4 is in both masks of executeBindings, so this redoes the
                // texts, the image and the listener.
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
        // BR.i selects the item view model and BR.h the list view model. Any other id returns
        // false.
        if (BR.i == variableId) {
            setItemViewModel((ru.mirefen.appatomopenpart.ui.vm.ItemCategoryTheBestForYouViewModel) variable);
        }
        else if (BR.h == variableId) {
            setBestForYouViewModel((ru.mirefen.appatomopenpart.ui.vm.TheBestForYouViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemViewModel(@Nullable ru.mirefen.appatomopenpart.ui.vm.ItemCategoryTheBestForYouViewModel ViewModel) {
        this.mItemViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.i);
        super.requestRebind();
    }
    public void setBestForYouViewModel(@Nullable ru.mirefen.appatomopenpart.ui.vm.TheBestForYouViewModel ViewModel) {
        this.mBestForYouViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 appears in neither mask in executeBindings, so setting this view model
            // triggers a pass that changes no views. It is read only on click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.h);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.mirefen.appatomopenpart.ui.vm.ItemCategoryTheBestForYouViewModel itemViewModel = mItemViewModel;
        int itemViewModelDescriptionRes = 0;
        int itemViewModelImageRes = 0;
        int itemViewModelTitleRes = 0;

        // Mask 0x5 covers the item bit and the full-pass bit. For example, setItemViewModel on a
        // bound row gives 0x1, so the texts and image are rewritten, but 0x1 & 0x4 is 0 and the
        // listener stays. setBestForYouViewModel alone gives 0x2 and skips both blocks.
        if ((dirtyFlags & 0x5L) != 0) {



                // With no item view model, the three ids keep their default of 0 and are still
                // applied below.
                if (itemViewModel != null) {
                    // read itemViewModel.descriptionRes
                    itemViewModelDescriptionRes = itemViewModel.getDescriptionRes();
                    // read itemViewModel.titleRes
                    itemViewModelTitleRes = itemViewModel.getTitleRes();
                    // read itemViewModel.imageRes
                    itemViewModelImageRes = itemViewModel.getImageRes();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            AtomBindingsKt.setImage(this.categoryImage, itemViewModelImageRes);
            this.titleView.setText(itemViewModelTitleRes);
            this.subtitleView.setText(itemViewModelDescriptionRes);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.cardView.setOnClickListener(cardClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // itemViewModel
        ru.mirefen.appatomopenpart.ui.vm.ItemCategoryTheBestForYouViewModel itemViewModel = mItemViewModel;
        // bestForYouViewModel != null
        boolean bestForYouViewModelJavaLangObjectNull = false;
        // bestForYouViewModel
        ru.mirefen.appatomopenpart.ui.vm.TheBestForYouViewModel bestForYouViewModel = mBestForYouViewModel;
        // bestForYouViewModel != null & itemViewModel != null
        boolean bestForYouViewModelJavaLangObjectNullItemViewModelJavaLangObjectNull = false;
        // itemViewModel != null
        boolean itemViewModelJavaLangObjectNull = false;



        bestForYouViewModelJavaLangObjectNull = (bestForYouViewModel) != (null);
        itemViewModelJavaLangObjectNull = (itemViewModel) != (null);
        // The type is emitted only when both view models are set, and if either is missing the
        // click does nothing. The type is read at click time, so it reflects the item view model
        // current then.
        bestForYouViewModelJavaLangObjectNullItemViewModelJavaLangObjectNull = (bestForYouViewModelJavaLangObjectNull) && (itemViewModelJavaLangObjectNull);
        if (bestForYouViewModelJavaLangObjectNullItemViewModelJavaLangObjectNull) {


            // read itemViewModel.type
            bestForYouViewModel.emitType(itemViewModel.getType());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemViewModel
        flag 1 (0x2L): bestForYouViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

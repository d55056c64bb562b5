/*
 * Binds a search layout to a ContentViewModel, keeping a list container and a progress bar in step
 * with its loading LiveData and sending two button clicks to it. The constructor maps seven views,
 * builds two click listeners and marks a full pass. Setting the view model, or a change to the
 * LiveData observed in slot 0 and reported through onFieldChange, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then reads and clears those bits to choose which views to
 * update. Clicks reach _internalCallbackOnClick by source id and call whichever view model is set
 * at that moment.
 */
package ru.mirefen.atomopenpart.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import ru.mirefen.appatomopenpart.base.BaseViewModel;
import ru.mirefen.appatomopenpart.bindings.AtomBindingsKt;
import ru.mirefen.atomopenpart.BR;
import ru.mirefen.atomopenpart.generated.callback.OnClickListener;

public class FragmentSearchBindingImpl extends FragmentSearchBinding implements ru.mirefen.atomopenpart.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 5 and 6 are found through these two view ids, and mapBindings fills the rest of the
     * seven slots itself.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ru.mirefen.atomopenpart.R.id.a, 5);
        sViewsWithIds.put(ru.mirefen.atomopenpart.R.id.m, 6);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.ImageView refreshButton;
    private final android.widget.ImageView reloadButton;
    private final android.widget.ProgressBar progressBar;
    // listeners
    private final android.view.View.OnClickListener reloadClickListener;
    /**
     * Together with reloadClickListener, this carries a source id (1 here, 2 for reload) that
     * _internalCallbackOnClick switches on.
     */
    private final android.view.View.OnClickListener refreshClickListener;

    public FragmentSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches slot 0, the single observed LiveData. Slots 5, 3 and 6
        // are handed to the base class.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.EditText) bindings[6]
            );
        this.listContainer.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshButton = (android.widget.ImageView) bindings[1];
        this.refreshButton.setTag(null);
        this.reloadButton = (android.widget.ImageView) bindings[2];
        this.reloadButton.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[4];
        this.progressBar.setTag(null);
        setRootTag(root);
        // listeners
        reloadClickListener = new OnClickListener(this, 2);
        // Both listeners exist before invalidateAll, so the first full pass has them to attach.
        refreshClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces any pending bits with 0x4. Both masks in executeBindings include
                // 0x4, so every binding is redone.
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
        // Any id other than BR.b returns false and leaves the binding unchanged.
        boolean variableSet = true;
        if (BR.b == variableId) {
            setViewModel((ru.mirefen.appatomopenpart.ui.vm.ContentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.mirefen.appatomopenpart.ui.vm.ContentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // The bit is set even if the same instance is passed again, so the next pass always
            // re-reads its loading LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.b);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Only property id BR.a marks the loading bit 0x1, and any other id adds no work.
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
        synchronized(this) {
            // Reading and clearing the bits under the lock means a change arriving mid-pass sets
            // fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLoadingGet = false;
        LiveData<Boolean> viewModelLoading = null;
        boolean viewModelLoadingGetNot = false;
        BaseViewModel viewModel = this.viewModel;

        // Mask 0x7 matches a loading change, a new view model or a full pass. For example, when
        // only loading changed the flags are 0x1, so visibility is recomputed, while 0x1 & 0x4 is
        // 0 and the listeners are not touched again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // This runs even with no view model, so slot 0 always tracks the current LiveData
                // or none.
                updateLiveDataRegistration(0, viewModelLoading);


                // A missing view model or LiveData leaves viewModelLoadingGet at false.
                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingGet = safeUnbox(viewModelLoading.getValue());
                }


                // read !viewModel.loading.getValue()
                viewModelLoadingGetNot = safeUnbox(!viewModelLoadingGet);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The two calls always receive opposite flags. Loading true passes true for the list
            // container and false for the progress bar, while no view model passes false and true.
            AtomBindingsKt.gone(this.listContainer, viewModelLoadingGet);
            AtomBindingsKt.gone(this.progressBar, viewModelLoadingGetNot);
        }
        // Click listeners are set only on a full pass. They read viewModel at click time, so a
        // new view model needs no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {

            this.refreshButton.setOnClickListener(refreshClickListener);
            this.reloadButton.setOnClickListener(reloadClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source 1 is refresh. The null check means a click before a view model is set does
            // nothing.
            case 1: {
                // viewModel
                ru.mirefen.appatomopenpart.ui.vm.ContentViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.requestRefresh();
                }
                break;
            }
            // Source 2 is reload, with the same null check.
            case 2: {
                // viewModel
                ru.mirefen.appatomopenpart.ui.vm.ContentViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.requestReload();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

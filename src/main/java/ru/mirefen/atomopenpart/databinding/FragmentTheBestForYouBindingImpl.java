/*
 * Binds a layout holding two recycler lists, a progress bar and two buttons to a
 * TheBestForYouViewModel. The constructor maps seven views, creates refresh and done listeners and
 * marks a full pass. Setting the view model, or a change to its loading LiveData observed in slot
 * 0, sets a bit in mDirtyFlags and requests a rebind. executeBindings reads and clears those bits,
 * passes the loading flag for both lists and its negation for the progress bar, and attaches the
 * listeners on a full pass. Clicks call emitRefresh or emitDone on the view model current at that
 * moment.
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

public class FragmentTheBestForYouBindingImpl extends FragmentTheBestForYouBinding implements ru.mirefen.atomopenpart.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only slot 6, the linearLayout passed to the base class, is found by id. The other six
        // slots are filled by mapBindings.
        sViewsWithIds.put(ru.mirefen.atomopenpart.R.id.a, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.ImageView refreshButton;
    @NonNull
    private final android.widget.ImageView doneButton;
    @NonNull
    private final android.widget.ProgressBar progressBar;
    // listeners
    private final android.view.View.OnClickListener refreshClickListener;
    /**
     * The listeners carry source ids 1 (refresh) and 2 (done), which _internalCallbackOnClick
     * switches on.
     */
    private final android.view.View.OnClickListener doneClickListener;

    public FragmentTheBestForYouBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentTheBestForYouBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches slot 0, the only observed field. Slot 4 becomes
        // cardsList and slot 3 becomes categoriesList.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.cardsList.setTag(null);
        this.categoriesList.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshButton = (android.widget.ImageView) bindings[1];
        this.refreshButton.setTag(null);
        this.doneButton = (android.widget.ImageView) bindings[2];
        this.doneButton.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[5];
        this.progressBar.setTag(null);
        setRootTag(root);
        // listeners
        refreshClickListener = new OnClickListener(this, 1);
        doneClickListener = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites all pending bits with 0x4. Both masks in executeBindings include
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
        boolean variableSet = true;
        // BR.h is the only id accepted. Any other id returns false and changes nothing.
        if (BR.h == variableId) {
            setViewModel((ru.mirefen.appatomopenpart.ui.vm.TheBestForYouViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.mirefen.appatomopenpart.ui.vm.TheBestForYouViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The bit is marked even when the same instance is set again, so the LiveData
            // registration and visibility are recomputed on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.h);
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
        // Only property id BR.a sets the loading bit 0x1, and returning false for other ids adds
        // no work.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLoadingGet = false;
        LiveData<Boolean> viewModelLoading = null;
        boolean viewModelLoadingGetNot = false;
        BaseViewModel viewModel = mViewModel;

        // Mask 0x7 includes the loading bit, the view model bit and the full-pass bit. For
        // example, a new view model gives 0x2, so this block reads its LiveData, while 0x2 & 0x4
        // is 0 and the listeners are left in place.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // This runs even with no view model, so slot 0 is always pointed at the current
                // LiveData or at none.
                updateLiveDataRegistration(0, viewModelLoading);


                // A missing view model or LiveData leaves viewModelLoadingGet at false, and
                // safeUnbox also turns a null value into false.
                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingGet = safeUnbox(viewModelLoading.getValue());
                }


                // read !viewModel.loading.getValue()
                viewModelLoadingGetNot = safeUnbox(!viewModelLoadingGet);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Both lists get the same flag and the progress bar gets its opposite. For example,
            // loading true passes true, true, false, and no view model passes false, false, true.
            AtomBindingsKt.gone(this.cardsList, viewModelLoadingGet);
            AtomBindingsKt.gone(this.categoriesList, viewModelLoadingGet);
            AtomBindingsKt.gone(this.progressBar, viewModelLoadingGetNot);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.refreshButton.setOnClickListener(refreshClickListener);
            this.doneButton.setOnClickListener(doneClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source id 1 is refresh. The view model is read at click time, so a click before one
            // is set is ignored.
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ru.mirefen.appatomopenpart.ui.vm.TheBestForYouViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.emitRefresh();
                }
                break;
            }
            // Source id 2 is done, guarded by the same null check.
            case 2: {
                // viewModel
                ru.mirefen.appatomopenpart.ui.vm.TheBestForYouViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.emitDone();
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

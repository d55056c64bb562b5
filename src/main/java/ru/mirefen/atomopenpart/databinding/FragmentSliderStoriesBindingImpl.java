/*
 * Binds the stories slider layout to a SliderStoriesViewModel whose only use here is a click
 * action. The constructor maps three views, creates one listener and marks a full pass.
 * executeBindings attaches the close button listener on that pass, and a click calls emitNext on
 * whatever view model is set at that moment. No LiveData is observed, so onFieldChange never marks
 * work.
 */
package ru.mirefen.atomopenpart.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.mirefen.atomopenpart.BR;
import ru.mirefen.atomopenpart.generated.callback.OnClickListener;

public class FragmentSliderStoriesBindingImpl extends FragmentSliderStoriesBinding implements ru.mirefen.atomopenpart.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the slider, slot 2, is found by id, and mapBindings fills slots 0 and 1 itself.
        sViewsWithIds.put(ru.mirefen.atomopenpart.R.id.n, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener closeButtonClickListener;

    public FragmentSliderStoriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSliderStoriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches the empty switch in onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (ru.mirefen.appatomopenpart.customViews.SliderRecyclerView) bindings[2]
            );
        this.closeButton.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        closeButtonClickListener = new OnClickListener(this, 1);
        // This replaces the initial all-ones flags with the full-pass bit 0x2, so the first
        // executeBindings attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Any id other than BR.f returns false without touching the binding.
        if (BR.f == variableId) {
            setViewModel((ru.mirefen.appatomopenpart.ui.vm.SliderStoriesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.mirefen.appatomopenpart.ui.vm.SliderStoriesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 requests a rebind, but executeBindings has nothing keyed to it because the
            // click reads mViewModel directly. For example, setViewModel leaves the flags at 0x1,
            // and since 0x1 & 0x2 is 0 the pass only clears them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.f);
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
        // Only the full pass attaches the listener, and the listener object itself is created once
        // in the constructor.
        if ((dirtyFlags & 0x2L) != 0) {

            this.closeButton.setOnClickListener(closeButtonClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ru.mirefen.appatomopenpart.ui.vm.SliderStoriesViewModel viewModel = mViewModel;



        // sourceId is not checked because only one listener, id 1, routes here. With no view model
        // set, the click is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.emitNext();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

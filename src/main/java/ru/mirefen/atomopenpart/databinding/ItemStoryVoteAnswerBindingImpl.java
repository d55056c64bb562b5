/*
 * Binds one vote answer to a button. The answer view model supplies the button text and a selected
 * LiveData that drives the button's selected state, and a click passes the answer to the stories
 * view model. Setters and the LiveData observer set bits in mDirtyFlags; executeBindings clears
 * them and rebinds only the parts those bits cover, attaching the click listener on the full pass.
 */
package ru.mirefen.atomopenpart.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.mirefen.atomopenpart.BR;

public class ItemStoryVoteAnswerBindingImpl extends ItemStoryVoteAnswerBinding implements ru.mirefen.atomopenpart.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    private final android.view.View.OnClickListener buttonClickCallback;

    public ItemStoryVoteAnswerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Only one view: the root itself is the button, at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemStoryVoteAnswerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used for the selected LiveData.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[0]
            );
        this.button.setTag(null);
        setRootTag(root);
        // listeners
        buttonClickCallback = new ru.mirefen.atomopenpart.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in every mask (0xd, 0xc, 0x8), so the first pass sets the text, the
                // listener and the selected state.
                mDirtyFlags = 0x8L;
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
        if (BR.storiesViewModel == variableId) {
            setStoriesViewModel((ru.mirefen.appatomopenpart.ui.vm.ItemStoriesViewModel) variable);
        }
        else if (BR.answerViewModel == variableId) {
            setAnswerViewModel((ru.mirefen.appatomopenpart.ui.vm.ItemVoteAnswerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStoriesViewModel(ru.mirefen.appatomopenpart.ui.vm.ItemStoriesViewModel StoriesViewModel) {
        this.mStoriesViewModel = StoriesViewModel;
        synchronized(this) {
            // Bit 0x2 is in no mask of executeBindings; the stories view model is only read when
            // the button is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.storiesViewModel);
        super.requestRebind();
    }
    public void setAnswerViewModel(ru.mirefen.appatomopenpart.ui.vm.ItemVoteAnswerViewModel AnswerViewModel) {
        this.mAnswerViewModel = AnswerViewModel;
        synchronized(this) {
            // Bit 0x4 is in both 0xd and 0xc, so a new answer view model rereads the selected
            // LiveData and the text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.answerViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDataChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onDataChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Data, int fieldId) {
        // Only a whole-value change (BR._all) sets bit 0x1, which falls in mask 0xd only, so the
        // selected state is redrawn without resetting the text.
        if (fieldId == BR._all) {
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
        androidx.lifecycle.LiveData<java.lang.Boolean> selected = null;
        boolean selected2 = false;
        ru.mirefen.appatomopenpart.ui.vm.ItemVoteAnswerViewModel answerViewModel = mAnswerViewModel;
        java.lang.String answerAnswerText = null;
        ru.mirefen.appatomopenpart.api.models.responses.VoteAnswerResponse answer = null;


        // Example: if only the selected LiveData changed, dirtyFlags is 0x1; 0x1 & 0xd is nonzero,
        // so selected is re-registered and reread, while 0x1 & 0xc is zero and the text is left
        // alone.
        if ((dirtyFlags & 0xdL) != 0) {


                if (answerViewModel != null) {
                    // read answerViewModel.selected
                    selected = answerViewModel.getSelected();
                }
                // Passing null when the view model is null drops the old observer.
                updateLiveDataRegistration(0, selected);


                // read answerViewModel.selected.getValue()
                selected2 = safeUnbox(selected != null ? selected.getValue() : null);
            if ((dirtyFlags & 0xcL) != 0) {

                    if (answerViewModel != null) {
                        // read answerViewModel.answer
                        answer = answerViewModel.getAnswer();
                    }


                    if (answer != null) {
                        // read answerViewModel.answer.text
                        answerAnswerText = answer.getText();
                    }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, answerAnswerText);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.button.setOnClickListener(buttonClickCallback);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A null LiveData or null value unboxes to false, so the button shows as unselected.
            ru.mirefen.appatomopenpart.bindings.AtomBindingsKt.setSelectedState(this.button, selected2);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // storiesViewModel
        ru.mirefen.appatomopenpart.ui.vm.ItemStoriesViewModel storiesViewModel = mStoriesViewModel;
        // answerViewModel
        ru.mirefen.appatomopenpart.ui.vm.ItemVoteAnswerViewModel answerViewModel = mAnswerViewModel;
        // answerViewModel.answer
        ru.mirefen.appatomopenpart.api.models.responses.VoteAnswerResponse answerViewModelAnswer = null;


        // Requires both view models and a non-null answer. selectAnswer receives the answer's own
        // getAnswer value, not its text.
        if (storiesViewModel != null && answerViewModel != null) {


                // read answerViewModel.answer
                answerViewModelAnswer = answerViewModel.getAnswer();
            if (answerViewModelAnswer != null) {
                storiesViewModel.selectAnswer(answerViewModelAnswer.getAnswer());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): answerViewModel.selected
        flag 1 (0x2L): storiesViewModel
        flag 2 (0x4L): answerViewModel
        flag 3 (0x8L): all bindings
    flag mapping end*/
}

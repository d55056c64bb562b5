/*
 * Binds a question item layout to two view models. The question view model supplies the vote whose
 * title and text fill the title view and the edit field. The stories view model supplies LiveData
 * flags that hide or show the send and voted buttons. Setters and LiveData observers record
 * changes as bits in mDirtyFlags and request a rebind, and executeBindings later takes and clears
 * those bits under the lock and refreshes only the views those bits cover. Clicks and text edits
 * come back through numbered callbacks, and the inverse listener writes edited text back into the
 * vote.
 */
package ru.mirefen.atomopenpart.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.mirefen.atomopenpart.BR;

/**
 * Implements both callback listener interfaces so the three callback objects made in the
 * constructor can route events back here by source id.
 */
public class ItemStoryQuestionBindingImpl extends ItemStoryQuestionBinding implements ru.mirefen.atomopenpart.generated.callback.OnClickListener.Listener, ru.mirefen.atomopenpart.generated.callback.OnTextChanged.Listener {

    /**
     * Both stay null for this layout: there are no included layouts and no extra views looked up
     * by id, so mapBindings maps only the tagged views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView titleView;
    private final com.google.android.material.button.MaterialButton sendButton;
    private final com.google.android.material.button.MaterialButton votedButton;
    // listeners
    private final android.view.View.OnClickListener sendClickCallback;
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged textChangedCallback;
    private final android.view.View.OnClickListener rootClickCallback;
    /**
     * Passed to setTextWatcher on the full pass, so each edit of questionText runs onChange and
     * copies the text into the current vote.
     */
    private inverseBindingListener inverseBindingListener = new inverseBindingListener();

    public ItemStoryQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings returns 5 views indexed by binding tag, read by the private constructor as 0
        // root layout, 1 title, 2 question text, 3 send button and 4 voted button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemStoryQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of LiveData slots used with updateLiveDataRegistration (0, 1 and 2
        // in executeBindings); the EditText at index 2 becomes the superclass field questionText.
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[2]
            );
        this.questionText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.sendButton = (com.google.android.material.button.MaterialButton) bindings[3];
        this.sendButton.setTag(null);
        this.votedButton = (com.google.android.material.button.MaterialButton) bindings[4];
        this.votedButton.setTag(null);
        // Stores this binding on the root view so the library can find it from that view later.
        setRootTag(root);
        // listeners
        sendClickCallback = new ru.mirefen.atomopenpart.generated.callback.OnClickListener(this, 3);
        textChangedCallback = new ru.mirefen.atomopenpart.generated.callback.OnTextChanged(this, 2);
        rootClickCallback = new ru.mirefen.atomopenpart.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with just the all-bindings bit, so
        // the first pass also attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 lies inside every section mask keyed on
                // inputs (0x28, 0x37, 0x35, 0x32, 0x30, 0x20), so one bit is enough to refresh
                // every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for an id this layout does not declare, so the caller can tell the
        // variable was ignored; a value of the wrong type for a known id fails the cast.
        boolean variableSet = true;
        if (BR.questionViewModel == variableId) {
            setQuestionViewModel((ru.mirefen.appatomopenpart.ui.vm.ItemQuestionViewModel) variable);
        }
        else if (BR.storiesViewModel == variableId) {
            setStoriesViewModel((ru.mirefen.appatomopenpart.ui.vm.ItemStoriesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setQuestionViewModel(ru.mirefen.appatomopenpart.ui.vm.ItemQuestionViewModel QuestionViewModel) {
        this.mQuestionViewModel = QuestionViewModel;
        synchronized(this) {
            // Bit 0x8 is inside the 0x28 mask only, so a new question view model rebinds just the
            // title and the edit text.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.questionViewModel);
        super.requestRebind();
    }
    public void setStoriesViewModel(ru.mirefen.appatomopenpart.ui.vm.ItemStoriesViewModel StoriesViewModel) {
        this.mStoriesItemViewModel = StoriesViewModel;
        synchronized(this) {
            // Bit 0x10 is inside the 0x37, 0x35, 0x32 and 0x30 masks, so a new stories view model
            // rereads both LiveData values, re-registers their observers, rebinds the focus
            // listener and recomputes both buttons' visibility.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.storiesViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is textEmpty, 1 is voted
        // for the voted button, and 2 is voted for the send button. Returning true tells the
        // library that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onFirstLiveDataChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onSecondLiveDataChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onThirdLiveDataChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onFirstLiveDataChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveData, int fieldId) {
        // Only BR._all, meaning the whole value changed, marks slot 0 dirty; bit 0x1 falls in the
        // 0x37 and 0x35 masks, so textEmpty is reread and the send button is updated.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondLiveDataChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveData, int fieldId) {
        // Bit 0x2 falls in the 0x37 and 0x32 masks only, so this change redraws only the voted
        // button.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onThirdLiveDataChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveData, int fieldId) {
        // Bit 0x4 falls in the 0x37 and 0x35 masks, so a voted change seen through slot 2 reruns
        // the textEmpty branch and updates the send button.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means changes that arrive while views are being
        // updated set fresh bits and trigger another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> voted = null;
        ru.mirefen.appatomopenpart.api.models.responses.VoteResponse vote = null;
        boolean voted2 = false;
        boolean textEmptyOrVoted = false;
        boolean textEmpty = false;
        boolean nVoted = false;
        java.lang.String str = null;
        ru.mirefen.appatomopenpart.ui.vm.ItemQuestionViewModel questionViewModel = mQuestionViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> textEmptyLiveData = null;
        ru.mirefen.appatomopenpart.ui.vm.ItemStoriesViewModel storiesItemViewModel = mStoriesItemViewModel;
        java.lang.String title = null;



        // 0x28 means all bindings or the question view model changed; a null view model or vote
        // leaves title and str null, which clears both texts.
        if ((dirtyFlags & 0x28L) != 0) {


                if (questionViewModel != null) {
                    // read questionViewModel.vote
                    vote = questionViewModel.getVote();
                }


                if (vote != null) {
                    // read questionViewModel.vote.title
                    title = vote.getTitle();
                    // read questionViewModel.vote.text
                    str = vote.getText();
                }
        }
        // 0x37 groups the three LiveData bits with the stories view model and all-bindings bits.
        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x35L) != 0) {

                    if (storiesItemViewModel != null) {
                        // read storiesItemViewModel.textEmpty
                        textEmptyLiveData = storiesItemViewModel.getTextEmpty();
                    }
                    // Registering slot 0 even with null drops the old observer and watches the new
                    // LiveData, so later textEmpty changes come back through onFieldChange case 0.
                    updateLiveDataRegistration(0, textEmptyLiveData);


                    // read storiesItemViewModel.textEmpty.getValue()
                    textEmpty = safeUnbox(textEmptyLiveData != null ? textEmptyLiveData.getValue() : null);
                // Records the textEmpty result in the local copy as 0x80 when true or 0x40 when
                // false; 0x40 alone decides whether voted is read below.
                if((dirtyFlags & 0x35L) != 0) {
                    if(textEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
            // The voted button uses the negated value, so it is hidden until voted is true; a null
            // LiveData or null value unboxes to false and hides it.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (storiesItemViewModel != null) {
                        // read storiesItemViewModel.voted
                        voted = storiesItemViewModel.getVoted();
                    }
                    updateLiveDataRegistration(1, voted);


                    // read !storiesItemViewModel.voted.getValue()
                    nVoted = !safeUnbox(voted != null ? voted.getValue() : null);
            }
        }
        // Runs only when textEmpty was false. It also observes voted in slot 2, so a vote change
        // refreshes the send button as well. When textEmpty is true, slot 2 is left as it was in
        // this pass.
        if ((dirtyFlags & 0x40L) != 0) {

                if (storiesItemViewModel != null) {
                    // read storiesItemViewModel.voted
                    voted = storiesItemViewModel.getVoted();
                }
                updateLiveDataRegistration(2, voted);


                // read storiesItemViewModel.voted.getValue()
                voted2 = safeUnbox(voted != null ? voted.getValue() : null);
        }
        // Example: textEmpty true hides the send button whatever voted holds; textEmpty false with
        // voted true also hides it; only false with false shows it.
        if ((dirtyFlags & 0x35L) != 0) {
                // the vote is only read when the text is not empty
                textEmptyOrVoted = textEmpty ? true : voted2;
        }
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionText, str);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Rerun whenever the stories view model or all bindings change (0x30); the view model
            // passed may be null.
            ru.mirefen.appatomopenpart.bindings.AtomBindingsKt.bindFocusListener(this.questionText, storiesItemViewModel);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Listeners are attached only on the all-bindings pass. Each text change reaches
            // _internalCallbackOnTextChanged, and inverseBindingListener copies the text into the
            // vote.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.questionText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)textChangedCallback, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inverseBindingListener);
            this.rootLayout.setOnClickListener(rootClickCallback);
            this.sendButton.setOnClickListener(sendClickCallback);
        }
        if ((dirtyFlags & 0x35L) != 0) {
            ru.mirefen.appatomopenpart.bindings.AtomBindingsKt.setHidden(this.sendButton, textEmptyOrVoted);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            ru.mirefen.appatomopenpart.bindings.AtomBindingsKt.setHidden(this.votedButton, nVoted);
        }
    }
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // The view model is read once into a local, so the null check and the call use the same
        // object; the text arguments are ignored and the view itself is passed.
        ru.mirefen.appatomopenpart.ui.vm.ItemStoriesViewModel storiesItemViewModel = mStoriesItemViewModel;
        if (storiesItemViewModel != null) {
            storiesItemViewModel.onTextChanged(this.questionText);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 is the root layout click and 3 the send button; id 2 belongs to the text
        // callback, which is not a click listener.
        switch(sourceId) {
            case 1: {
                ru.mirefen.appatomopenpart.ui.vm.ItemStoriesViewModel storiesItemViewModel = mStoriesItemViewModel;
                if (storiesItemViewModel != null) {
                    storiesItemViewModel.setStoriesEnabled(true);
                }
                break;
            }
            case 3: {
                ru.mirefen.appatomopenpart.ui.vm.ItemStoriesViewModel storiesItemViewModel = mStoriesItemViewModel;
                ru.mirefen.appatomopenpart.ui.vm.ItemQuestionViewModel questionViewModel = mQuestionViewModel;
                // Both view models and the vote must be non-null, or the click does nothing. The
                // answer sent is the vote's text, which the inverse listener keeps in step with
                // the edit field.
                if (storiesItemViewModel != null && questionViewModel != null) {
                    // read questionViewModel.vote
                    ru.mirefen.appatomopenpart.api.models.responses.VoteResponse questionViewModelVote = questionViewModel.getVote();
                    if (questionViewModelVote != null) {
                        storiesItemViewModel.submitTextAnswer(questionViewModelVote.getText());
                    }
                }
                break;
            }
        }
    }
    /**
     * Reads the edit field on each change and writes the string into the current question's vote;
     * with a null view model or vote the edit is dropped.
     */
    private class inverseBindingListener implements androidx.databinding.InverseBindingListener {

        @Override
        public void onChange() {
            // Inverse of questionViewModel.vote.text
            //         is questionViewModel.vote.setText((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(questionText);
            // questionViewModel.vote
            ru.mirefen.appatomopenpart.api.models.responses.VoteResponse questionViewModelVote = null;
            // questionViewModel
            ru.mirefen.appatomopenpart.ui.vm.ItemQuestionViewModel questionViewModel = mQuestionViewModel;



            if (questionViewModel != null) {




                    // read questionViewModel.vote
                    questionViewModelVote = questionViewModel.getVote();
                if (questionViewModelVote != null) {
                    questionViewModelVote.setText(((java.lang.String) (callbackArg0)));
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): storiesItemViewModel.textEmpty
        flag 1 (0x2L): storiesItemViewModel.voted
        flag 2 (0x4L): storiesItemViewModel.voted
        flag 3 (0x8L): questionViewModel
        flag 4 (0x10L): storiesItemViewModel
        flag 5 (0x20L): all bindings
        flag 6 (0x40L): storiesItemViewModel.textEmpty.getValue() is false
        flag 7 (0x80L): storiesItemViewModel.textEmpty.getValue() is true
    flag mapping end*/
}

/*
 * Shows the title of a story's vote in a single text view. setViewModel sets bit 0x1 and requests
 * a rebind. executeBindings walks from the view model to the story to the vote, stopping at the
 * first null, and sets the title, which stays null if any link is missing. Nothing is observed, so
 * a changed title appears only after setViewModel or invalidateAll runs.
 */
package ru.mirefen.atomopenpart.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.mirefen.atomopenpart.BR;

public class ItemStoryVoteTitleBindingImpl extends ItemStoryVoteTitleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.TextView titleView;

    public ItemStoryVoteTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One view, the root text view at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemStoryVoteTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            );
        this.titleView = (android.widget.TextView) bindings[0];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside mask 0x3, so the first pass sets the title.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ru.mirefen.appatomopenpart.ui.vm.ItemVoteTitleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(ru.mirefen.appatomopenpart.ui.vm.ItemVoteTitleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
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
        java.lang.String itemTitle = null;
        ru.mirefen.appatomopenpart.api.models.responses.MainStoryResponse story = null;
        ru.mirefen.appatomopenpart.api.models.responses.VoteResponse item = null;
        ru.mirefen.appatomopenpart.ui.vm.ItemVoteTitleViewModel viewModel = mViewModel;

        // Example: a view model whose story is null leaves itemTitle null, so setText clears the
        // title.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.story
                    story = viewModel.getStory();
                }
                if (story != null) {
                    // read viewModel.story.vote
                    item = story.getVote();
                }

                if (item != null) {
                    // read viewModel.story.vote.title
                    itemTitle = item.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): all bindings
    flag mapping end*/
}

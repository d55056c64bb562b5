/*
 * Binds a ContentViewModel to the fragment_content views: its title resource goes into a TextView,
 * its loading LiveData drives a ProgressBar's visibility, and an ImageView click calls its
 * requestRefresh. Changes are recorded as bits in mDirtyFlags under a lock: bit 0x1 for a new
 * loading value, 0x2 for a new view model, 0x4 for a full invalidation. executeBindings snapshots
 * and clears those bits, then updates only the views whose bits are set. The loading LiveData is
 * observed through local field slot 0, which reports changes back through onFieldChange.
 */
package ru.mirefen.atomopenpart.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ru.mirefen.appatomopenpart.bindings.AtomBindingsKt;
import ru.mirefen.appatomopenpart.ui.vm.ContentViewModel;
import ru.mirefen.atomopenpart.BR;
import ru.mirefen.atomopenpart.R;
import ru.mirefen.atomopenpart.generated.callback.OnClickListener;

public class FragmentContentBindingImpl extends FragmentContentBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final RelativeLayout mboundView0;

  @NonNull
  private final ImageView mboundView1;

  @NonNull
  private final TextView mboundView2;

  @NonNull
  private final ProgressBar mboundView3;

  @Nullable
  private final View.OnClickListener mCallback1;

  private long mDirtyFlags;

  static {
    sIncludes = null;
    // Views with ids but no binding expressions get fixed slots 4 and 5 in the bindings array,
    // matching the casts in the private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.content_layout, 4);
    sViewsWithIds.put(R.id.recycler_view, 5);
  }

  public FragmentContentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the view tree into an array of 6 slots: 0 to 3 for the tagged bound views,
    // 4 and 5 for the id lookups above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentContentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field slot is reserved, used for the loading LiveData.
    super(bindingComponent, root, 1,
        (android.widget.LinearLayout) bindings[4], (androidx.recyclerview.widget.RecyclerView) bindings[5]
        );
    this.mDirtyFlags = -1L;
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clearing each tag stops the binding tags from lingering on the views once they have been
    // mapped.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.ProgressBar) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // Click id 1 routes every click back to _internalCallbackOnClick on this object.
    this.mCallback1 = new OnClickListener(this, 1);
    // Schedules the first bind; invalidateAll replaces the flags with 0x4, which still passes the
    // 0x7 and 0x6 checks in executeBindings, so every view is filled on the first pass.
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0, the loading LiveData, is observed; any other slot reports no change.
    if (localFieldId != 0) {
      return false;
    }
    return onChangeViewModelLoading((MutableLiveData<Boolean>) object, fieldId);
  }

  private boolean onChangeViewModelLoading(MutableLiveData<Boolean> ViewModelLoading,
      int fieldId) {
    // Only a whole-object change marks the loading bit dirty; any other field id leaves the flags
    // alone and returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
        this.mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so any bits already pending are replaced by 0x4.
      this.mDirtyFlags = 0x4L;
    }
    requestRebuild();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero bit means a rebind is still owed.
      if (this.mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // viewModel is the only variable this layout accepts; any other id returns false so the caller
    // knows it was ignored.
    if (BR.viewModel == variableId) {
      setViewModel((ContentViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ContentViewModel mViewModel) {
    // The field is written before the lock is taken; only the flag update is synchronized.
    this.mViewModel = mViewModel;
    synchronized(this) {
      this.mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    // Sets bit 0x2, which reaches the title (0x6 check) and the loading registration (0x7 check)
    // but not the click listener (0x4 only).
    super.requestRebuild();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are read and cleared together under the lock, so any change made after this
      // point schedules a new pass rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ContentViewModel viewModel = mViewModel;
    // field ContentViewModel.loading
    LiveData<Boolean> ViewModelLoading = null;
    // read ViewModel.titleResId
    int ViewModelTitleResId = 0;
    // !ViewModel.loading
    boolean notLoading = false;

    if ((dirtyFlags & 0x7L) != 0) {
      // read ViewModel.titleResId
      ViewModelTitleResId = ((dirtyFlags & 0x6L) != 0 && viewModel != null) ? viewModel.getTitleResId() : 0;

      // read ViewModel.loading
      ViewModelLoading = (viewModel != null) ? viewModel.getLoading() : null;
      // Re-points slot 0 at the current model's LiveData, so later value changes call
      // onFieldChange; with a null model the slot is given null.
      updateLiveDataRegistration(0, ViewModelLoading);

      // A null LiveData or null value unboxes to false, so notLoading becomes true; for example,
      // loading=true gives notLoading=false.
      notLoading = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(ViewModelLoading != null ? ViewModelLoading.getValue() : null));
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // The listener is attached only on a full invalidation, since it never changes afterwards.
      this.mboundView1.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      this.mboundView2.setText(ViewModelTitleResId);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // The ProgressBar is passed the negated loading flag whenever any of the three bits is set.
      AtomBindingsKt.setHidden(this.mboundView3, notLoading);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel != null;
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    ContentViewModel viewModel = mViewModel;

    // The source id is not checked, as only one callback exists; with no model attached the click
    // does nothing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
        viewModel.requestRefresh();
    }
  }
  // dirty flag
  /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

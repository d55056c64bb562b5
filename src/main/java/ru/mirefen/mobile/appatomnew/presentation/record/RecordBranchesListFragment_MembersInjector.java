/*
 * Places a ViewModelFactory into the viewModelFactory field of a RecordBranchesListFragment. The
 * value comes from a Provider kept since construction, and is fetched when Dagger calls
 * injectMembers.
 */
package ru.mirefen.mobile.appatomnew.presentation.record;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.mirefen.mobile.appatomnew.presentation.ViewModelFactory;

@DaggerGenerated
@QualifierMetadata
public final class RecordBranchesListFragment_MembersInjector implements MembersInjector<RecordBranchesListFragment> {
  @Override
  public void injectMembers(RecordBranchesListFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public RecordBranchesListFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Sets the field from outside the fragment class, so that field cannot be private. A null
   * fragment throws NullPointerException and a null factory is stored as given.
   */
  public static void injectViewModelFactory(RecordBranchesListFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

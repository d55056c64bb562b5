/*
 * Fills the viewModelFactory field of a BranchListFragment after the fragment exists.
 * injectMembers pulls one ViewModelFactory from the stored Provider and passes it to the static
 * injectViewModelFactory, which assigns the field directly.
 */
package ru.mirefen.mobile.appatomnew.presentation.schedule;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.mirefen.mobile.appatomnew.presentation.ViewModelFactory;

@DaggerGenerated
@QualifierMetadata
public final class BranchListFragment_MembersInjector implements MembersInjector<BranchListFragment> {
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  public BranchListFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BranchListFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new BranchListFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BranchListFragment instance) {
    // Calls get() on each injection, so whether every fragment shares one factory depends on the
    // Provider supplied.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(BranchListFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

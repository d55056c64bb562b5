/*
 * Sets the viewModelFactory field of a BranchWorkloadFragment by taking one ViewModelFactory from
 * the stored Provider in injectMembers and handing it to the static injectViewModelFactory.
 */
package ru.mirefen.mobile.appatomnew.presentation.schedule;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.mirefen.mobile.appatomnew.presentation.ViewModelFactory;

@DaggerGenerated
@QualifierMetadata
public final class BranchWorkloadFragment_MembersInjector implements MembersInjector<BranchWorkloadFragment> {
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  public BranchWorkloadFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(BranchWorkloadFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the field directly with no check, so a null argument leaves the fragment with a null
   * viewModelFactory.
   */
  public static void injectViewModelFactory(BranchWorkloadFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

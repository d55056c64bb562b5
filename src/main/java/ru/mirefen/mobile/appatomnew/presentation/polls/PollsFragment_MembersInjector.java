/*
 * Fills the viewModelFactory field of a PollsFragment with a ViewModelFactory taken from a stored
 * Provider. Dagger calls it through the MembersInjector interface once the fragment object exists.
 */
package ru.mirefen.mobile.appatomnew.presentation.polls;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.mirefen.mobile.appatomnew.presentation.ViewModelFactory;

@DaggerGenerated
@QualifierMetadata
public final class PollsFragment_MembersInjector implements MembersInjector<PollsFragment> {
  /**
   * Each call asks the provider again and overwrites any value the field already holds. A null
   * instance throws NullPointerException when the field is written.
   */
  @Override
  public void injectMembers(PollsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public PollsFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static void injectViewModelFactory(PollsFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

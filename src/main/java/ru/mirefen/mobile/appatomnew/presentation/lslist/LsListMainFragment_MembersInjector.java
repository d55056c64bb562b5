/*
 * Injects a ViewModelFactory into an existing LsListMainFragment. The injector is built from a
 * Provider, either by the constructor or by create. On each injectMembers call it obtains a
 * factory from that Provider and stores it through injectViewModelFactory.
 */
package ru.mirefen.mobile.appatomnew.presentation.lslist;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.mirefen.mobile.appatomnew.presentation.ViewModelFactory;

@QualifierMetadata({
    
})
@DaggerGenerated
public final class LsListMainFragment_MembersInjector implements MembersInjector<LsListMainFragment> {
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  public LsListMainFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  // Static entry point returning the injector typed as the MembersInjector interface.
  public static MembersInjector<LsListMainFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new LsListMainFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(LsListMainFragment instance) {
    // The Provider is queried per call, so the fragment receives whatever instance the binding
    // yields at that time.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(LsListMainFragment instance,
      ViewModelFactory viewModelFactory) {
    // Plain assignment that replaces any value the fragment already held.
    instance.viewModelFactory = viewModelFactory;
  }
}

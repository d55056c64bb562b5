/*
 * Fills the viewModelFactory field of an LsListFragment: create wraps a ViewModelFactory Provider
 * in a new injector, injectMembers takes one factory from that Provider, and the static
 * injectViewModelFactory assigns it to the fragment's field.
 */
package ru.mirefen.mobile.appatomnew.presentation.signup;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.mirefen.mobile.appatomnew.presentation.ViewModelFactory;

@DaggerGenerated
@QualifierMetadata
public final class LsListFragment_MembersInjector implements MembersInjector<LsListFragment> {
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  public LsListFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<LsListFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new LsListFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(LsListFragment instance) {
    // The provider is asked on each injection, so re-injecting the same fragment replaces the
    // field with whatever the provider returns then.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(LsListFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

/*
 * Sets the viewModelFactory field of a SupportFragment. The Provider, fixed at construction
 * through create or the constructor, is asked for one ViewModelFactory in injectMembers, and the
 * static injectViewModelFactory assigns it to the fragment.
 */
package ru.mirefen.mobile.appatomnew.presentation.support;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.mirefen.mobile.appatomnew.presentation.ViewModelFactory;

@DaggerGenerated
@QualifierMetadata
public final class SupportFragment_MembersInjector implements MembersInjector<SupportFragment> {
  /**
   * Final, so an injector always uses the Provider it was built with.
   */
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public SupportFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SupportFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new SupportFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SupportFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SupportFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

/*
 * Sets the viewModelFactory field of a SupportListView. create wraps a ViewModelFactory Provider
 * in a new injector; injectMembers takes one factory from that Provider and hands it to the static
 * injectViewModelFactory, which assigns the field.
 */
package ru.mirefen.mobile.appatomnew.presentation.support.supportlist;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.mirefen.mobile.appatomnew.presentation.ViewModelFactory;

@DaggerGenerated
@QualifierMetadata
public final class SupportListView_MembersInjector implements MembersInjector<SupportListView> {
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  public SupportListView_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SupportListView> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new SupportListView_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SupportListView instance) {
    // The Provider is consulted on each injection rather than once at construction.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SupportListView instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

/*
 * Gives a RecordFlowFragment its ViewModelFactory: injectMembers pulls one from the stored
 * Provider and assigns it to the fragment's viewModelFactory field.
 */
package ru.mirefen.mobile.appatomnew.presentation.record;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.mirefen.mobile.appatomnew.presentation.ViewModelFactory;

@DaggerGenerated
@QualifierMetadata
public final class RecordFlowFragment_MembersInjector implements MembersInjector<RecordFlowFragment> {
  /**
   * The provider is consulted on every call, and repeated injection replaces the earlier value.
   */
  @Override
  public void injectMembers(RecordFlowFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public RecordFlowFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static void injectViewModelFactory(RecordFlowFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

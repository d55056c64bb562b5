/*
 * Sets the viewModelFactory field of a SupportSendView. Instances come from the public
 * constructor, which takes a ViewModelFactory Provider; injectMembers draws one factory from it
 * and passes it to the static injectViewModelFactory for assignment.
 */
package ru.mirefen.mobile.appatomnew.presentation.support.supportsend;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.mirefen.mobile.appatomnew.presentation.ViewModelFactory;

@DaggerGenerated
@QualifierMetadata
public final class SupportSendView_MembersInjector implements MembersInjector<SupportSendView> {
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  public SupportSendView_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(SupportSendView instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Overwrites the field unconditionally, including with null.
   */
  public static void injectViewModelFactory(SupportSendView instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

/*
 * Fills the viewModelFactory field of a NewCredentialsFragment through Dagger's MembersInjector
 * contract: the constructor keeps a provider, and each injectMembers call pulls one
 * ViewModelFactory from it and hands it to the static setter.
 */
package ru.mirefen.mobile.appatomnew.presentation.newcredentials;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.mirefen.mobile.appatomnew.presentation.ViewModelFactory;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewCredentialsFragment_MembersInjector implements MembersInjector<NewCredentialsFragment> {
  @Override
  public void injectMembers(NewCredentialsFragment instance) {
    // The provider is read before the field write, so a null instance throws only after get() has
    // run.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(NewCredentialsFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public NewCredentialsFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }
}

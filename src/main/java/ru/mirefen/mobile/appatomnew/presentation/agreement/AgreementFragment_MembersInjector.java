/*
 * Sets the viewModelFactory field of an AgreementFragment. injectMembers takes one
 * ViewModelFactory from the provider and passes it to the static injectViewModelFactory, which
 * assigns the field directly. The static method can also be used on its own when a factory is
 * already available.
 */
package ru.mirefen.mobile.appatomnew.presentation.agreement;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.mirefen.mobile.appatomnew.presentation.ViewModelFactory;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AgreementFragment_MembersInjector implements MembersInjector<AgreementFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public AgreementFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(AgreementFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AgreementFragment instance,
      ViewModelFactory viewModelFactory) {
    // This is a plain field write with no null check, so a null from the provider is stored as it
    // is.
    instance.viewModelFactory = viewModelFactory;
  }
}

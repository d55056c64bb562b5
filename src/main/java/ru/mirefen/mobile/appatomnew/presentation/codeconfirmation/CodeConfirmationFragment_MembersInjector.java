/*
 * Sets the viewModelFactory field of a CodeConfirmationFragment. injectMembers takes a
 * ViewModelFactory from the provider and passes it to the static injectViewModelFactory, which
 * assigns the field directly. The static method can be called by itself when a factory is already
 * available, skipping the provider.
 */
package ru.mirefen.mobile.appatomnew.presentation.codeconfirmation;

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
public final class CodeConfirmationFragment_MembersInjector implements MembersInjector<CodeConfirmationFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public CodeConfirmationFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(CodeConfirmationFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(CodeConfirmationFragment instance,
      ViewModelFactory viewModelFactory) {
    // This is a plain field write with no check, so a null returned by the provider ends up stored
    // on the fragment.
    instance.viewModelFactory = viewModelFactory;
  }
}

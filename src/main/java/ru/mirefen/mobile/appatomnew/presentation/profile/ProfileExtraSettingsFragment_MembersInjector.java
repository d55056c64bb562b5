/*
 * Sets the viewModelFactory field of a ProfileExtraSettingsFragment from a stored Provider when
 * Dagger invokes injectMembers. The static injectViewModelFactory lets other code set the same
 * field directly.
 */
package ru.mirefen.mobile.appatomnew.presentation.profile;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.mirefen.mobile.appatomnew.presentation.ViewModelFactory;

@DaggerGenerated
@QualifierMetadata
public final class ProfileExtraSettingsFragment_MembersInjector implements MembersInjector<ProfileExtraSettingsFragment> {
  @Override
  public void injectMembers(ProfileExtraSettingsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public ProfileExtraSettingsFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Writes the fragment's field from another class, so that field must stay visible within this
   * package. Passing a null instance throws NullPointerException.
   */
  public static void injectViewModelFactory(ProfileExtraSettingsFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

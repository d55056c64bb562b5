/*
 * Supplies an EditRecordFragment with its ViewModelFactory. Dagger calls injectMembers, which
 * reads the stored Provider and writes the result straight into the fragment's viewModelFactory
 * field.
 */
package ru.mirefen.mobile.appatomnew.presentation.record;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.mirefen.mobile.appatomnew.presentation.ViewModelFactory;

@DaggerGenerated
@QualifierMetadata
public final class EditRecordFragment_MembersInjector implements MembersInjector<EditRecordFragment> {
  @Override
  public void injectMembers(EditRecordFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public EditRecordFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * A direct field write: the fragment's field must be reachable from this package, and a null
   * instance throws NullPointerException.
   */
  public static void injectViewModelFactory(EditRecordFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

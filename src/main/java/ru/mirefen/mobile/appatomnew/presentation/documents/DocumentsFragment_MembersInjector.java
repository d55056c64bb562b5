/*
 * Provides a static method that puts a ViewModelFactory into a DocumentsFragment's
 * viewModelFactory field, while the interface method injectMembers rejects every call with
 * UnsupportedOperationException.
 */
package ru.mirefen.mobile.appatomnew.presentation.documents;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import ru.mirefen.mobile.appatomnew.presentation.ViewModelFactory;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DocumentsFragment_MembersInjector implements MembersInjector<DocumentsFragment> {
  @Override
  public void injectMembers(DocumentsFragment instance) {
    // Members are injected through the static injectViewModelFactory method only.
    throw new UnsupportedOperationException();
  }

  // Assigns the field directly, with no null check; a second call replaces the first factory, and
  // the field must be accessible from this package.
  public static void injectViewModelFactory(DocumentsFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

/*
 * Exposes a static setter that writes a ViewModelFactory into a ReceiptFragment's viewModelFactory
 * field, while the interface method injectMembers always throws UnsupportedOperationException.
 */
package ru.mirefen.mobile.appatomnew.presentation.ereceipt;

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
public final class ReceiptFragment_MembersInjector implements MembersInjector<ReceiptFragment> {
  @Override
  public void injectMembers(ReceiptFragment instance) {
    // Members are injected through the static injectViewModelFactory method only.
    throw new UnsupportedOperationException();
  }

  // Direct field assignment without a null check, overwriting any prior value; the field must be
  // reachable from this package.
  public static void injectViewModelFactory(ReceiptFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

/*
 * Produces PaymentRootViewModel objects, which take no dependencies, so one stateless factory is
 * shared while each get() still builds a new view model.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentRootViewModel_Factory implements Factory<PaymentRootViewModel> {
  @Override
  public PaymentRootViewModel get() {
    return newInstance();
  }

  public static PaymentRootViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentRootViewModel newInstance() {
    return new PaymentRootViewModel();
  }

  // The JVM initializes this holder on the first create() call, and class initialization publishes
  // the single INSTANCE to all threads.
  private static final class InstanceHolder {
    private static final PaymentRootViewModel_Factory INSTANCE = new PaymentRootViewModel_Factory();
  }
}

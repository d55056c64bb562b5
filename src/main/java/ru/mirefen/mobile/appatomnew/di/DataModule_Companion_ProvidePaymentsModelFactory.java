/*
 * Supplies a PaymentsModel from DataModule.Companion.providePaymentsModel, passed through
 * Preconditions.e, and needs no inputs.
 */
package ru.mirefen.mobile.appatomnew.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.mirefen.mobile.appatomnew.presentation.payment.PaymentsModel;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataModule_Companion_ProvidePaymentsModelFactory implements Factory<PaymentsModel> {
  /**
   * No model is cached here, so each get() goes back to the module method; any reuse depends on
   * what that method returns.
   */
  @Override
  public PaymentsModel get() {
    return providePaymentsModel();
  }

  public static DataModule_Companion_ProvidePaymentsModelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentsModel providePaymentsModel() {
    return Preconditions.e(DataModule.Companion.providePaymentsModel());
  }

  /**
   * This holder is initialized on first access, and the JVM runs class initialization only once,
   * even under concurrent calls.
   */
  private static final class InstanceHolder {
    private static final DataModule_Companion_ProvidePaymentsModelFactory INSTANCE = new DataModule_Companion_ProvidePaymentsModelFactory();
  }
}

/*
 * Builds a BankListUseCase from a PaymentRepository. The factory stores the provider, and get()
 * resolves it and passes it to newInstance, which calls the constructor.
 */
package ru.mirefen.mobile.appatomnew.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.mirefen.mobile.appatomnew.domain.repository.PaymentRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BankListUseCase_Factory implements Factory<BankListUseCase> {
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  public BankListUseCase_Factory(Provider<PaymentRepository> paymentRepositoryProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
  }

  @Override
  public BankListUseCase get() {
    // Each call creates a separate use case.
    return newInstance(paymentRepositoryProvider.get());
  }

  public static BankListUseCase_Factory create(
      Provider<PaymentRepository> paymentRepositoryProvider) {
    return new BankListUseCase_Factory(paymentRepositoryProvider);
  }

  /**
   * Usable without the factory when a PaymentRepository is already at hand; it creates a new use
   * case every time.
   */
  public static BankListUseCase newInstance(PaymentRepository paymentRepository) {
    return new BankListUseCase(paymentRepository);
  }
}

package payment.spay;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory that builds a new PaymentViewModel on each get. It takes a repository, an interactor, a
 * reducer and a data contract from its four sources.
 */
public final class RepositoryFactory implements Factory {
    public final SPayRepositoryProviderBase repositoryProviderBase;
    public final Provider interactorProvider;
    public final Provider reducerProvider;
    public final Provider dataContractProvider;

    public RepositoryFactory(SPayRepositoryProviderBase repositoryProviderBase, Provider interactorProvider, Provider reducerProvider, Provider dataContractProvider) {
        this.repositoryProviderBase = repositoryProviderBase;
        this.interactorProvider = interactorProvider;
        this.reducerProvider = reducerProvider;
        this.dataContractProvider = dataContractProvider;
    }

    @Override
    public final Object get() {
        // The sources are untyped, so each result is cast. A source yielding the wrong type fails
        // here with ClassCastException before any view model is made.
        PaymentRepository repository = (PaymentRepository) this.repositoryProviderBase.get();
        PaymentInteractor interactor = (PaymentInteractor) this.interactorProvider.get();
        SPaySdkReducer reducer = (SPaySdkReducer) this.reducerProvider.get();
        SPayDataContract dataContract = (SPayDataContract) this.dataContractProvider.get();
        return new PaymentViewModel(repository, interactor, reducer, dataContract);
    }
}

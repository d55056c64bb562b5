package payment.spay;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory that builds a new NoCardViewModel on every get. The view model's config loader, data
 * contract, reducer and config repository come from the four providers.
 */
public final class NoCardViewModelFactory implements Factory<NoCardViewModel> {
    public final Provider<ConfigLoader> configLoaderProvider;
    public final Provider<SPayDataContract> dataContractProvider;
    public final Provider<SPaySdkReducer> reducerProvider;
    public final Provider<SPaySdkConfigRepository> configRepositoryProvider;

    public NoCardViewModelFactory(Provider<ConfigLoader> provider, Provider<SPayDataContract> provider2, Provider<SPaySdkReducer> provider3, Provider<SPaySdkConfigRepository> provider4) {
        this.configLoaderProvider = provider;
        this.dataContractProvider = provider2;
        this.reducerProvider = provider3;
        this.configRepositoryProvider = provider4;
    }

    @Override
    public final NoCardViewModel get() {
        // Providers are queried at call time, in argument order, so each view model receives
        // whatever those providers hand out at that moment, whether shared or fresh.
        return new NoCardViewModel(this.configLoaderProvider.get(), this.dataContractProvider.get(), this.reducerProvider.get(), this.configRepositoryProvider.get());
    }
}

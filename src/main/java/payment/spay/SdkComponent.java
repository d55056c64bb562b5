/*
 * Wires the SDK's dependency graph once in the constructor, building each provider from module
 * objects and from providers created earlier. It then serves objects from that graph. Most
 * providers are wrapped with DoubleCheck, so each yields one lazily created instance that later
 * calls reuse; the rest are plain factories. Other classes read the public provider fields
 * directly, and injectSdkApp fills an app object's fields from the same providers, so the app
 * shares instances with everything else the graph builds.
 */
package payment.spay;

import android.content.Context;

import coil.ImageLoader;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import spay.sdk.SPaySdkApp;

public final class SdkComponent implements AppComponent {
    public final SdkComponent self = this;
    public final Context context;
    public final NetworkComponentModule networkComponentModule;
    public final StateModule stateModule;
    public final Provider merchantOptionsRepositoryProvider;
    public final Factory contextFactory;
    public final Provider securePreferencesProvider;
    public final Provider defaultPreferencesProvider;
    public final Provider loggingContractProvider;
    public final ResourceManagerProvider resourceManagerProvider;
    public final Provider tokenStoreProvider;
    public final Provider servicesProvider;
    public final Provider contractFactoryProvider;
    public final Provider sdkRepositoryProvider;
    public final Provider configLoaderProvider;
    public final Provider repositoryProvider;
    public final Provider cardRepositoryProvider;
    public final Provider opRepositoryProvider;
    public final SessionHolderFactory sessionHolder;
    public final Provider httpLoggingProvider;
    public final Provider clientProvider;
    public final Provider retrofitProvider;
    public final Provider imageLoaderProvider;
    public final StateProvider resourceProvider;
    public final Provider sharedPreferencesProvider;
    public final ContextFeaturesProvider contextFeaturesProvider;
    public final FingerprintSdkProvider fingerprintSdkProvider;
    public final Provider contextFeaturesFactoryProvider;
    public final NetworkComponent networkComponent;

    public SdkComponent(ServicesModule servicesModule, ResourceModule resourceModule, CoreModule coreModule, StateModule stateModule, PreferencesModule preferencesModule, FeaturesModule featuresModule, FingerprintModule fingerprintModule, NetworkModule networkModule, ImageLoaderModule imageLoaderModule, MerchantOptionsModule merchantOptionsModule, AppModule appModule, NetworkComponentModule networkComponentModule, PaymentModule paymentModule, ConfigModule configModule, StorageModule storageModule, Context context) {
        this.context = context;
        this.networkComponentModule = networkComponentModule;
        this.stateModule = stateModule;
        // DoubleCheck.provider memoises: the wrapped factory runs on the first get, and that
        // result is returned on every later call.
        this.merchantOptionsRepositoryProvider = DoubleCheck.provider(new MerchantOptionsRepositoryFactory(merchantOptionsModule));
        // InstanceFactory hands out the given Context, so every factory that takes contextFactory
        // sees this same object.
        this.contextFactory = InstanceFactory.create(context);
        this.securePreferencesProvider = DoubleCheck.provider(new SecurePreferencesFactory(preferencesModule, this.contextFactory));
        this.defaultPreferencesProvider = DoubleCheck.provider(new DefaultPreferencesFactory(preferencesModule, this.contextFactory));
        this.loggingContractProvider = DoubleCheck.provider(new LoggingContractFactory(coreModule));
        // This provider is not wrapped in DoubleCheck, so no caching is added here for the
        // resource manager.
        this.resourceManagerProvider = new ResourceManagerProvider(this.contextFactory);
        this.tokenStoreProvider = DoubleCheck.provider(new TokenStoreFactory(appModule));
        this.servicesProvider = DoubleCheck.provider(new ServicesFactory(servicesModule));
        // Assignment order matters: each field is passed by value to later factories, so moving a
        // line below one of its consumers would hand that consumer null.
        this.contractFactoryProvider = DoubleCheck.provider(new ContractFactory(coreModule, this.servicesProvider));
        // The SPayData factory is wrapped inline in DoubleCheck and not kept in a field, so its
        // memoising provider lives only inside this repository factory.
        this.sdkRepositoryProvider = DoubleCheck.provider(new SdkRepositoryFactory(storageModule, this.contextFactory, this.tokenStoreProvider, DoubleCheck.provider(new SPayDataFactory(storageModule, this.contractFactoryProvider)), new DataContractFactory(storageModule, this.contractFactoryProvider)));
        this.configLoaderProvider = DoubleCheck.provider(new ConfigLoaderFactory(configModule, this.defaultPreferencesProvider, this.servicesProvider));
        this.repositoryProvider = DoubleCheck.provider(new SdkConfigRepositoryFactory(this.sdkRepositoryProvider, this.configLoaderProvider));
        this.cardRepositoryProvider = DoubleCheck.provider(new CardRepositoryFactory(paymentModule, this.securePreferencesProvider, this.repositoryProvider));
        this.opRepositoryProvider = DoubleCheck.provider(new OpRepositoryFactory(paymentModule, this.resourceManagerProvider, this.cardRepositoryProvider, this.contractFactoryProvider, DoubleCheck.provider(new PaymentExtrasFactory(paymentModule)), this.configLoaderProvider));
        // The session holder factory is not cached, yet it reads the cached op repository
        // provider.
        this.sessionHolder = new SessionHolderFactory(networkModule, this.opRepositoryProvider, new ViewsEventsProvider(stateModule));
        this.httpLoggingProvider = DoubleCheck.provider(new HttpLoggingInterceptorFactory(networkModule, this.loggingContractProvider, this.merchantOptionsRepositoryProvider));
        // The HTTP client uses the session holder and the cached logging interceptor. Retrofit,
        // the image loader, fingerprinting and context features are all built on this client
        // through retrofitProvider.
        this.clientProvider = DoubleCheck.provider(new HttpClientFactory(networkModule, this.sessionHolder, this.httpLoggingProvider, DoubleCheck.provider(new ResourceProviderFactory(resourceModule, this.resourceManagerProvider))));
        this.retrofitProvider = DoubleCheck.provider(new RetrofitFactory(networkModule, this.clientProvider));
        this.imageLoaderProvider = DoubleCheck.provider(new ImageLoaderFactory(imageLoaderModule, this.contextFactory, this.retrofitProvider));
        this.resourceProvider = new StateProvider(stateModule);
        this.sharedPreferencesProvider = DoubleCheck.provider(new SdkStorageFactory(storageModule, this.repositoryProvider));
        this.contextFeaturesProvider = new ContextFeaturesProvider(featuresModule, new ApiServiceFactory(networkModule, new RetrofitProvider(networkModule, this.retrofitProvider)), this.resourceProvider, new ViewStateProvider(stateModule), this.contractFactoryProvider, this.repositoryProvider);
        this.fingerprintSdkProvider = new FingerprintSdkProvider(fingerprintModule, new FingerprintClientFactory(fingerprintModule, this.contextFactory, this.retrofitProvider), new FingerprintConfigFactory(fingerprintModule));
        this.contextFeaturesFactoryProvider = DoubleCheck.provider(new ExternalFeaturesFactory(appModule, this.contextFactory, this.tokenStoreProvider));
        // The NetworkComponent is created right away, unlike the DoubleCheck providers above,
        // which create nothing until first asked.
        this.networkComponent = new NetworkComponent(networkComponentModule);
    }

    /**
     * Each call returns a new ImageLoadDeps, but the ImageLoader inside it is the single cached
     * one.
     */
    public final ImageLoadDeps provideImageLoaderWrapper() {
        return new ImageLoadDeps(this.context, (ImageLoader) this.imageLoaderProvider.get());
    }

    /**
     * Fields are filled from the cached providers, so the app sees the same repository,
     * preferences and logging contract as the rest of the graph.
     */
    public final void injectSdkApp(SPaySdkApp injectInstance) {
        injectInstance.sPaySdkMerchantOptionsRepository = (SPaySdkMerchantOptionsRepository) this.merchantOptionsRepositoryProvider.get();
        injectInstance.securePreferences = (SecurePreferences) this.securePreferencesProvider.get();
        injectInstance.defaultPreferences = (DefaultPreferences) this.defaultPreferencesProvider.get();
        injectInstance.loggingContract = (LoggingContract) this.loggingContractProvider.get();
        // A new SdkLogger is made for each injection, but it wraps the same cached logging
        // contract assigned just above.
        injectInstance.logger = new SdkLogger((LoggingContract) this.loggingContractProvider.get());
    }
}

/*
 * Wires an object graph by building factory and provider objects in field initializers, each fed
 * from the constructor modules, from providers exposed by appModule, or from fields declared above
 * it. A few shared pieces (storage, navigator, session repository, secure storage, client factory)
 * feed the use case, tracker, interactor and view model factories. The view model factories end in
 * a map keyed by view model class, which ViewModelFactoryCreator wraps into
 * viewModelFactoryProvider. sPayManager() works separately, assembling a repository and manager on
 * demand from provider lookups. Kotlin runs property initializers top to bottom, so every field
 * must stay below the fields it reads, or it would read null.
 */
package payment.spay

import dagger.internal.DoubleCheck
import dagger.internal.MapProviderFactory
import dagger.internal.Preconditions
import dagger.internal.Provider

/**
 * Only appModule is kept as a property; the other modules are plain constructor parameters read
 * only by the initializers below, so sPayManager() and later code can reach them only through
 * fields built from them.
 */
class PayComponentImpl(
    val appModule: AppComponent,
    clientModule: ClientModule,
    userSessionComponent: UserSessionModule,
    sdkModule: SdkModule,
    transportModule: TransportModule,
    security: SecurityModule,
    jsonModule: JsonModule,
    tracerData: TracerModule,
    cardsModule: CardsModule,
    storageModule: StorageModule,
    instanceId: SeamlessAuthModule
) : PayComponent {
    /**
     * Storage provider built from the user-session module and wrapped with DoubleCheck.b; this
     * same provider object is passed to many of the use case and view model factories below and is
     * read by sPayManager().
     */
    val sPayStorageProvider: Provider<*> = DoubleCheck.b(ProvideSPayStorageFactory(userSessionComponent))
    /**
     * Tracer provider built from the tracer module and the environment factory; it must precede
     * the API client provider, which takes it, and it is also passed to the payment view model
     * factory.
     */
    val tracerProvider: Provider<*> =
        DoubleCheck.b(ProvideTracerFactory(tracerData, appModule.environmentFactory))
    /**
     * API client provider takes tracerProvider plus the HTTP client and features handler from
     * appModule; it is reused by the data source provider, the BNPL repository factory and the
     * payment view model factory.
     */
    val apiClientProvider: Provider<*> = DoubleCheck.b(
        ProvideApiClientFactory(
            jsonModule,
            tracerProvider,
            appModule.httpClientProvider,
            appModule.featuresHandlerProvider
        )
    )
    /**
     * Transport factory is kept unwrapped, unlike the DoubleCheck.b fields, and is handed both to
     * the data source provider and to sPayViewModelBaseFactory.
     */
    val transportFactory: ProvideTransportFactory = ProvideTransportFactory(transportModule)
    /**
     * Data source provider combines the application factory, API client and transport; besides
     * feeding the session repository factory, it is read directly by sPayManager() when building
     * the repository.
     */
    val sPayDataSourceProvider: Provider<*> = DoubleCheck.b(
        ProvideSPayDataSourceFactory(
            userSessionComponent,
            appModule.applicationFactory,
            apiClientProvider,
            transportFactory,
            appModule.featuresHandlerProvider
        )
    )
    /**
     * Session repository factory is widely shared: use cases, trackers, observers, the client
     * factory, the session cleaner and several interactors all take it, so it must stay above each
     * of them.
     */
    val sessionRepositoryFactory: ProvideSessionRepositoryFactory = ProvideSessionRepositoryFactory(
        userSessionComponent,
        sPayDataSourceProvider,
        appModule.dataContractProvider,
        appModule.featuresHandlerProvider,
        appModule.analyticsFacadeProvider,
        appModule.localeFactory,
        appModule.analyticsTrackerProvider
    )
    /**
     * Navigator provider is built from storage, data contract and analytics facade, so it must
     * follow sPayStorageProvider; a large share of the factories below take it.
     */
    val navigatorProvider: Provider<*> = DoubleCheck.b(
        ProvideNavigatorFactory(
            userSessionComponent,
            sPayStorageProvider,
            appModule.dataContractProvider,
            appModule.analyticsFacadeProvider
        )
    )
    /**
     * Secure storage wraps a nested DoubleCheck.b preferences provider that is held in no field,
     * so it is reachable only through this provider; the encryption provider comes from appModule.
     */
    val secureStorageProvider: Provider<*> = DoubleCheck.b(
        ProvideSecureStorageFactory(
            storageModule,
            DoubleCheck.b(
                ProvidePreferencesFactory(
                    storageModule,
                    appModule.environmentFactory,
                    appModule.deviceInfoFactory
                )
            ),
            appModule.encryptionProvider
        )
    )
    /**
     * Card loading use case needs the session repository, navigator and secure storage, so its
     * declaration must stay after all three.
     */
    val loadCardsUseCaseFactory: ProvideLoadCardsUseCaseFactory = ProvideLoadCardsUseCaseFactory(
        userSessionComponent,
        sessionRepositoryFactory,
        appModule.deviceInfoFactory,
        navigatorProvider,
        appModule.dataContractProvider,
        appModule.featuresHandlerProvider,
        secureStorageProvider
    )
    /**
     * Mapper factory is shared by four use case factories: select card, pay, auth and payment
     * plan.
     */
    val mapperFactory: ProvideMapperFactory = ProvideMapperFactory(userSessionComponent)
    val selectCardUseCaseFactory: ProvideSelectCardUseCaseFactory = ProvideSelectCardUseCaseFactory(
        userSessionComponent,
        sessionRepositoryFactory,
        navigatorProvider,
        mapperFactory,
        appModule.featuresHandlerProvider
    )
    val bnplUseCaseFactory: ProvideBnplUseCaseFactory = ProvideBnplUseCaseFactory(
        userSessionComponent,
        sessionRepositoryFactory,
        navigatorProvider,
        appModule.featuresHandlerProvider
    )
    /**
     * Pay use case takes both the storage provider and the mapper, so it must follow
     * sPayStorageProvider and mapperFactory.
     */
    val payUseCaseFactory: ProvidePayUseCaseFactory = ProvidePayUseCaseFactory(
        userSessionComponent,
        sessionRepositoryFactory,
        navigatorProvider,
        appModule.dataContractProvider,
        sPayStorageProvider,
        appModule.featuresHandlerProvider,
        mapperFactory
    )
    /**
     * Order and merchant use case factories read the merchant config factory from appModule
     * instead of taking the session repository.
     */
    val orderUseCaseFactory: ProvideOrderUseCaseFactory = ProvideOrderUseCaseFactory(
        userSessionComponent,
        appModule.merchantConfigFactory,
        sPayStorageProvider,
        navigatorProvider,
        appModule.analyticsFacadeProvider
    )
    /**
     * Merchant use case factory feeds the payment plan use case, the payment view model and the
     * main view model factories, so it must stay above all three.
     */
    val merchantUseCaseFactory: ProvideMerchantUseCaseFactory = ProvideMerchantUseCaseFactory(
        userSessionComponent,
        appModule.merchantConfigFactory,
        appModule.dataContractProvider
    )
    val bankUseCaseFactory: ProvideBankUseCaseFactory =
        ProvideBankUseCaseFactory(userSessionComponent, appModule.dataContractProvider)
    /**
     * User use case feeds both the account interactor and the user info interactor.
     */
    val userUseCaseFactory: ProvideUserUseCaseFactory = ProvideUserUseCaseFactory(
        userSessionComponent,
        sessionRepositoryFactory,
        appModule.dataContractProvider
    )
    /**
     * OTP use case is consumed only by the account interactor below.
     */
    val otpUseCaseFactory: ProvideOtpUseCaseFactory = ProvideOtpUseCaseFactory(
        userSessionComponent,
        sessionRepositoryFactory,
        appModule.dataContractProvider
    )
    /**
     * Loyalty and promo factories, unlike the Provide-prefixed ones, take no user-session module;
     * both are consumed only by the account interactor.
     */
    val loyaltyUseCaseFactory: LoyaltyUseCaseFactory =
        LoyaltyUseCaseFactory(sessionRepositoryFactory, appModule.dataContractProvider)
    val promoUseCaseFactory: PromoUseCaseFactory =
        PromoUseCaseFactory(sessionRepositoryFactory, navigatorProvider, appModule.featuresHandlerProvider)
    /**
     * Session use case provider is DoubleCheck.b-wrapped and goes to the account interactor, the
     * cards use case, and the cards, order, helpers and success view model factories.
     */
    val sessionUseCaseProvider: Provider<*> = DoubleCheck.b(
        ProvideSessionUseCaseFactory(
            userSessionComponent,
            appModule.featuresHandlerProvider,
            appModule.dataContractProvider,
            sPayStorageProvider,
            appModule.dispatchersProvider
        )
    )
    /**
     * Account interactor composes the four use case factories declared just above it (user, OTP,
     * loyalty, promo) with the session use case provider and dispatchers.
     */
    val accountInteractorFactory: AccountInteractorFactory = AccountInteractorFactory(
        userUseCaseFactory,
        otpUseCaseFactory,
        loyaltyUseCaseFactory,
        promoUseCaseFactory,
        appModule.dataContractProvider,
        sPayStorageProvider,
        sessionUseCaseProvider,
        appModule.dispatchersProvider
    )
    /**
     * Security checker provider depends on the navigator; the payment view model and auth
     * interactor factories take it.
     */
    val securityCheckerProvider: Provider<*> =
        DoubleCheck.b(ProvideSecurityCheckerFactory(security, navigatorProvider))
    /**
     * Auth use case is the one use case here that takes the auth and set-cookie handlers from
     * appModule.
     */
    val authUseCaseFactory: ProvideAuthUseCaseFactory = ProvideAuthUseCaseFactory(
        userSessionComponent,
        sessionRepositoryFactory,
        navigatorProvider,
        appModule.authHandlerProvider,
        appModule.setCookieHandlerProvider,
        mapperFactory
    )
    val sessionStateFactory: SessionStateFactory = SessionStateFactory(sessionRepositoryFactory)
    /**
     * Seamless auth provider is built from the instanceId module and the application factory; the
     * client factory, the payment view model factory and sPayManager() all read it.
     */
    val seamlessAuthFeatureProvider: Provider<*> =
        DoubleCheck.b(ProvideSeamlessAuthFeatureFactory(instanceId, appModule.applicationFactory))
    val bindingUseCaseFactory: ProvideBindingUseCaseFactory = ProvideBindingUseCaseFactory(
        userSessionComponent,
        sessionRepositoryFactory,
        appModule.deviceInfoFactory,
        navigatorProvider,
        appModule.featuresHandlerProvider,
        secureStorageProvider,
        appModule.analyticsTrackerProvider
    )
    /**
     * Payment plan use case takes merchantUseCaseFactory, so it must stay below it, and it also
     * uses the mapper and analytics tracker.
     */
    val paymentPlanUseCaseFactory: ProvidePaymentPlanUseCaseFactory = ProvidePaymentPlanUseCaseFactory(
        userSessionComponent,
        sessionRepositoryFactory,
        navigatorProvider,
        appModule.featuresHandlerProvider,
        appModule.dataContractProvider,
        merchantUseCaseFactory,
        mapperFactory,
        appModule.analyticsTrackerProvider
    )
    /**
     * Screen, button, error and event tracker factories take the same four arguments; all four go
     * to the payment view model factory, and the screen one also to sPayViewModelBaseFactory.
     */
    val screenTrackerFactory: ProvideScreenTrackerFactory = ProvideScreenTrackerFactory(
        userSessionComponent,
        sessionRepositoryFactory,
        navigatorProvider,
        appModule.analyticsTrackerProvider
    )
    val buttonTrackerFactory: ProvideButtonTrackerFactory = ProvideButtonTrackerFactory(
        userSessionComponent,
        sessionRepositoryFactory,
        navigatorProvider,
        appModule.analyticsTrackerProvider
    )
    val errorTrackerFactory: ProvideErrorTrackerFactory = ProvideErrorTrackerFactory(
        userSessionComponent,
        sessionRepositoryFactory,
        navigatorProvider,
        appModule.analyticsTrackerProvider
    )
    val eventTrackerFactory: ProvideEventTrackerFactory = ProvideEventTrackerFactory(
        userSessionComponent,
        sessionRepositoryFactory,
        navigatorProvider,
        appModule.analyticsTrackerProvider
    )
    /**
     * Resource provider factory is passed to both the payment view model and main view model
     * factories.
     */
    val resourceProviderFactory: ResourceProviderFactory = ResourceProviderFactory(appModule.applicationFactory)
    /**
     * Payment view model factory takes 32 dependencies drawn from most fields above, so it can
     * only sit after them; arguments are positional, so reordering them changes which dependency
     * each parameter receives.
     */
    val paymentViewModel2Factory: PaymentViewModel2Factory = PaymentViewModel2Factory(
        sPayStorageProvider,
        appModule.dataContractProvider,
        loadCardsUseCaseFactory,
        selectCardUseCaseFactory,
        bnplUseCaseFactory,
        payUseCaseFactory,
        orderUseCaseFactory,
        merchantUseCaseFactory,
        bankUseCaseFactory,
        accountInteractorFactory,
        appModule.featuresHandlerProvider,
        securityCheckerProvider,
        navigatorProvider,
        authUseCaseFactory,
        appModule.authHandlerProvider,
        sessionStateFactory,
        secureStorageProvider,
        appModule.environmentFactory,
        appModule.analyticsFacadeProvider,
        tracerProvider,
        apiClientProvider,
        appModule.dispatchersProvider,
        seamlessAuthFeatureProvider,
        bindingUseCaseFactory,
        paymentPlanUseCaseFactory,
        screenTrackerFactory,
        buttonTrackerFactory,
        errorTrackerFactory,
        eventTrackerFactory,
        appModule.timeProvider,
        appModule.analyticsTrackerProvider,
        resourceProviderFactory
    )
    val cardListViewModelFactory: CardListViewModelFactory = CardListViewModelFactory(
        appModule.analyticsFacadeProvider,
        appModule.dataContractProvider,
        navigatorProvider,
        sPayStorageProvider
    )
    /**
     * BNPL repository factory stays unwrapped and is passed to both BNPL view model factories,
     * order and plan; the plan factory additionally takes the auth handler.
     */
    val bnplRepositoryFactory: BnplRepositoryFactory =
        BnplRepositoryFactory(apiClientProvider, appModule.dataContractProvider)
    val bnplOrderViewModelFactory: BnplOrderViewModelFactory = BnplOrderViewModelFactory(
        appModule.analyticsFacadeProvider,
        appModule.dataContractProvider,
        sPayStorageProvider,
        navigatorProvider,
        appModule.featuresHandlerProvider,
        bnplRepositoryFactory
    )
    val bnplPlanViewModelFactory: BnplPlanViewModelFactory = BnplPlanViewModelFactory(
        appModule.analyticsFacadeProvider,
        appModule.dataContractProvider,
        sPayStorageProvider,
        navigatorProvider,
        appModule.featuresHandlerProvider,
        appModule.authHandlerProvider,
        bnplRepositoryFactory
    )
    /**
     * Cards repository provider is built from the cards module and storage; the cards view model
     * factory and the user info interactor take it.
     */
    val cardsRepositoryProvider: Provider<*> = DoubleCheck.b(
        ProvideCardsRepositoryFactory(cardsModule, sPayStorageProvider, appModule.featuresHandlerProvider)
    )
    val cardsUseCaseFactory: ProvideCardsUseCaseFactory = ProvideCardsUseCaseFactory(
        userSessionComponent,
        appModule.featuresHandlerProvider,
        appModule.dataContractProvider,
        sPayStorageProvider,
        sessionUseCaseProvider,
        appModule.dispatchersProvider
    )
    /**
     * Cards view model factory needs cardsRepositoryProvider and cardsUseCaseFactory, both
     * declared just above, along with session use case and secure storage.
     */
    val cardsViewModelFactory: CardsViewModelFactory = CardsViewModelFactory(
        appModule.analyticsFacadeProvider,
        appModule.dataContractProvider,
        appModule.featuresHandlerProvider,
        sPayStorageProvider,
        navigatorProvider,
        appModule.authHandlerProvider,
        sessionUseCaseProvider,
        secureStorageProvider,
        cardsRepositoryProvider,
        cardsUseCaseFactory
    )
    /**
     * PaymentScreenArgs gets a factory of its own and is registered in the view model map like the
     * view models.
     */
    val paymentScreenArgsFactory: PaymentScreenArgsFactory = PaymentScreenArgsFactory(
        appModule.analyticsFacadeProvider,
        appModule.dataContractProvider,
        sPayStorageProvider,
        navigatorProvider,
        appModule.featuresHandlerProvider
    )
    /**
     * Retry, confirm and try-again take the same four providers; retry orders them analytics,
     * contract, storage, navigator, while confirm and try-again put the navigator before storage.
     */
    val retryViewModelFactory: RetryViewModelFactory = RetryViewModelFactory(
        appModule.analyticsFacadeProvider,
        appModule.dataContractProvider,
        sPayStorageProvider,
        navigatorProvider
    )
    val confirmViewModelFactory: ConfirmViewModelFactory = ConfirmViewModelFactory(
        appModule.analyticsFacadeProvider,
        appModule.dataContractProvider,
        navigatorProvider,
        sPayStorageProvider
    )
    val tryAgainViewModelFactory: TryAgainViewModelFactory = TryAgainViewModelFactory(
        appModule.analyticsFacadeProvider,
        appModule.dataContractProvider,
        navigatorProvider,
        sPayStorageProvider
    )
    /**
     * Binding error factory is the one among these small factories that also takes the analytics
     * tracker.
     */
    val bindingErrorViewModelFactory: BindingErrorViewModelFactory = BindingErrorViewModelFactory(
        appModule.analyticsFacadeProvider,
        appModule.dataContractProvider,
        navigatorProvider,
        sPayStorageProvider,
        appModule.analyticsTrackerProvider
    )
    val noCardViewModelFactory: NoCardViewModelFactory = NoCardViewModelFactory(
        appModule.analyticsFacadeProvider,
        appModule.dataContractProvider,
        navigatorProvider,
        secureStorageProvider
    )
    val otpViewModelFactory: OtpViewModelFactory = OtpViewModelFactory(
        appModule.analyticsFacadeProvider,
        appModule.dataContractProvider,
        sPayStorageProvider,
        navigatorProvider,
        appModule.featuresHandlerProvider
    )
    val fakeBankRepositoryFactory: FakeBankRepositoryFactory =
        FakeBankRepositoryFactory(appModule.dataContractProvider)
    /**
     * Fake bank view model factory is the only consumer of fakeBankRepositoryFactory.
     */
    val sPayFakeBankViewModelFactory: SPayFakeBankViewModelFactory = SPayFakeBankViewModelFactory(
        appModule.analyticsFacadeProvider,
        appModule.dataContractProvider,
        fakeBankRepositoryFactory,
        navigatorProvider
    )
    /**
     * Client factory gathers auth, set-cookie, seamless auth and session repository dependencies;
     * the main, state, bank-select, bank-app, bank-list, bank-redirect, order and helpers view
     * model factories take it.
     */
    val clientFactory: ProvideClientFactory = ProvideClientFactory(
        clientModule,
        appModule.dataContractProvider,
        sPayStorageProvider,
        appModule.featuresHandlerProvider,
        appModule.authHandlerProvider,
        appModule.setCookieHandlerProvider,
        seamlessAuthFeatureProvider,
        appModule.analyticsFacadeProvider,
        sessionRepositoryFactory
    )
    /**
     * Session cleaner goes only to the user info interactor, which also combines user use case,
     * cards repository and storage.
     */
    val sessionCleanerFactory: SessionCleanerFactory = SessionCleanerFactory(sessionRepositoryFactory)
    val userInfoInteractorFactory: UserInfoInteractorFactory = UserInfoInteractorFactory(
        userUseCaseFactory,
        navigatorProvider,
        appModule.dataContractProvider,
        sessionCleanerFactory,
        appModule.featuresHandlerProvider,
        cardsRepositoryProvider,
        sPayStorageProvider
    )
    /**
     * Auth interactor is the only consumer of the deeplink factory from appModule.
     */
    val authInteractorFactory: AuthInteractorFactory = AuthInteractorFactory(
        appModule.dataContractProvider,
        appModule.analyticsFacadeProvider,
        securityCheckerProvider,
        appModule.authHandlerProvider,
        navigatorProvider,
        secureStorageProvider,
        appModule.deeplinkFactory
    )
    val authAnalyticsFactory: AuthAnalyticsFactory =
        AuthAnalyticsFactory(appModule.authHandlerProvider, appModule.analyticsFacadeProvider)
    val logoutInteractorFactory: LogoutInteractorFactory = LogoutInteractorFactory(
        appModule.featuresHandlerProvider,
        appModule.authHandlerProvider,
        navigatorProvider,
        appModule.dataContractProvider
    )
    /**
     * Session observer feeds the main view model and sPayViewModelBase factories; card state
     * observer and screen analytics below feed only the latter.
     */
    val sessionObserverFactory: SessionObserverFactory =
        SessionObserverFactory(sessionRepositoryFactory, navigatorProvider)
    /**
     * Main view model factory takes 19 positional dependencies, including the four interactor and
     * analytics factories declared just above it.
     */
    val mainViewModelFactory: MainViewModelFactory = MainViewModelFactory(
        sPayStorageProvider,
        appModule.dataContractProvider,
        navigatorProvider,
        appModule.analyticsFacadeProvider,
        clientFactory,
        appModule.authHandlerProvider,
        userInfoInteractorFactory,
        authInteractorFactory,
        authAnalyticsFactory,
        logoutInteractorFactory,
        sessionObserverFactory,
        appModule.environmentFactory,
        resourceProviderFactory,
        merchantUseCaseFactory,
        appModule.featuresHandlerProvider,
        appModule.dispatchersProvider,
        secureStorageProvider,
        appModule.bankAppsProvider,
        appModule.analyticsTrackerProvider
    )
    val cardStateObserverFactory: CardStateObserverFactory =
        CardStateObserverFactory(sessionRepositoryFactory, navigatorProvider)
    val screenAnalyticsFactory: ProvideScreenAnalyticsFactory = ProvideScreenAnalyticsFactory(
        userSessionComponent,
        sessionRepositoryFactory,
        navigatorProvider,
        appModule.analyticsTrackerProvider
    )
    /**
     * Base view model factory combines both observers, screen tracker, screen analytics and the
     * transport factory with the common analytics, contract, navigator and storage providers.
     */
    val sPayViewModelBaseFactory: SPayViewModelBaseFactory = SPayViewModelBaseFactory(
        appModule.analyticsFacadeProvider,
        appModule.dataContractProvider,
        navigatorProvider,
        sPayStorageProvider,
        cardStateObserverFactory,
        sessionObserverFactory,
        screenTrackerFactory,
        screenAnalyticsFactory,
        transportFactory,
        appModule.analyticsTrackerProvider
    )
    /**
     * Profile interactor is consumed only by profileViewModelFactory, which is declared after
     * sPayManager() but still initialized after this line.
     */
    val profileInteractorFactory: ProfileInteractorFactory = ProfileInteractorFactory(
        sessionRepositoryFactory,
        sPayStorageProvider,
        navigatorProvider,
        appModule.dataContractProvider
    )

    /**
     * Builds a new repository and manager on every call from the current get() result of each
     * provider; whether those results are shared between calls depends on each provider.
     */
    override fun sPayManager(): SPayManager {
        // Each get() result is cast with as, so a provider yielding another type throws
        // ClassCastException at this point.
        val dataContract = appModule.dataContractProvider.get() as SPayDataContract
        val sPayStorage = sPayStorageProvider.get() as SPayStorage
        val featuresHandler = appModule.featuresHandlerProvider.get() as FeaturesHandler
        val authHandler = appModule.authHandlerProvider.get() as AuthHandler
        val setCookieHandler = appModule.setCookieHandlerProvider.get() as SetCookieHandler
        val seamlessAuthFeature = seamlessAuthFeatureProvider.get() as SeamlessAuthFeature
        val analyticsFacade = appModule.analyticsFacadeProvider.get() as AnalyticsFacade
        val sPayDataSource = sPayDataSourceProvider.get() as SPayDataSource
        // The contract, features handler and analytics facade are fetched again for the
        // repository, separately from the manager's lookups above.
        val sPayDataContract = appModule.dataContractProvider.get() as SPayDataContract
        val repositoryFeaturesHandler = appModule.featuresHandlerProvider.get() as FeaturesHandler
        val repositoryAnalyticsFacade = appModule.analyticsFacadeProvider.get() as AnalyticsFacade
        appModule.networkErrorHandlerFactory
        // checkNotNullFromProvides throws NullPointerException on null and otherwise returns its
        // argument, so a new NetworkErrorHandlerImpl passes through unchanged.
        val networkErrorHandler = Preconditions.checkNotNullFromProvides(NetworkErrorHandlerImpl()) as NetworkErrorHandler
        // Separate handler instances, not the one checked above, fill the repository's last two
        // parameters.
        val networkErrorHandlerImpl = NetworkErrorHandlerImpl()
        val apiResponseErrorHandlerImpl = ApiResponseErrorHandlerImpl()
        val analyticsTracker = appModule.analyticsTrackerProvider.get() as AnalyticsTracker
        // Repository arguments are positional: source, contract, features, analytics, the checked
        // handler, tracker, then the two plain handlers.
        val sPayRepository = Preconditions.checkNotNullFromProvides(
            SPayRepositoryImpl(
                sPayDataSource,
                sPayDataContract,
                repositoryFeaturesHandler,
                repositoryAnalyticsFacade,
                networkErrorHandler,
                analyticsTracker,
                networkErrorHandlerImpl,
                apiResponseErrorHandlerImpl
            )
        ) as SPayRepository
        // Manager receives the repository built just above together with the first group of
        // provider lookups.
        return Preconditions.checkNotNullFromProvides(
            SPayManager(
                dataContract,
                sPayStorage,
                featuresHandler,
                authHandler,
                setCookieHandler,
                seamlessAuthFeature,
                analyticsFacade,
                sPayRepository
            )
        ) as SPayManager
    }

    /**
     * Property initializers follow textual order whatever methods sit between them, so this still
     * runs after profileInteractorFactory and before the view model map.
     */
    val profileViewModelFactory: ProfileViewModelFactory = ProfileViewModelFactory(
        appModule.analyticsFacadeProvider,
        appModule.dataContractProvider,
        navigatorProvider,
        sPayStorageProvider,
        appModule.authHandlerProvider,
        profileInteractorFactory,
        appModule.setCookieHandlerProvider,
        secureStorageProvider
    )
    val logoutViewModelFactory: LogoutViewModelFactory = LogoutViewModelFactory(
        appModule.analyticsFacadeProvider,
        appModule.dataContractProvider,
        navigatorProvider,
        secureStorageProvider
    )
    val sPayViewModel2Factory: SPayViewModel2Factory = SPayViewModel2Factory(
        appModule.analyticsFacadeProvider,
        appModule.dataContractProvider,
        navigatorProvider
    )
    /**
     * State, bank-app, bank-list and bank-redirect factories share five identical arguments;
     * bank-select adds the features and auth handlers.
     */
    val sPayStateViewModelFactory: SPayStateViewModelFactory = SPayStateViewModelFactory(
        appModule.analyticsFacadeProvider,
        appModule.dataContractProvider,
        clientFactory,
        navigatorProvider,
        sPayStorageProvider
    )
    val bankSelectViewModelFactory: BankSelectViewModelFactory = BankSelectViewModelFactory(
        appModule.analyticsFacadeProvider,
        appModule.dataContractProvider,
        clientFactory,
        navigatorProvider,
        sPayStorageProvider,
        appModule.featuresHandlerProvider,
        appModule.authHandlerProvider
    )
    val bankAppViewModelFactory: BankAppViewModelFactory = BankAppViewModelFactory(
        appModule.analyticsFacadeProvider,
        appModule.dataContractProvider,
        clientFactory,
        navigatorProvider,
        sPayStorageProvider
    )
    val bankListViewModelFactory: BankListViewModelFactory = BankListViewModelFactory(
        appModule.analyticsFacadeProvider,
        appModule.dataContractProvider,
        clientFactory,
        navigatorProvider,
        sPayStorageProvider
    )
    val bankRedirectViewModelFactory: BankRedirectViewModelFactory = BankRedirectViewModelFactory(
        appModule.analyticsFacadeProvider,
        appModule.dataContractProvider,
        clientFactory,
        navigatorProvider,
        sPayStorageProvider
    )
    val orderViewModelFactory: OrderViewModelFactory = OrderViewModelFactory(
        appModule.analyticsFacadeProvider,
        appModule.dataContractProvider,
        clientFactory,
        navigatorProvider,
        sPayStorageProvider,
        sessionUseCaseProvider
    )
    /**
     * Helpers extends the order factory's arguments with secure storage and the features handler.
     */
    val helpersViewModelFactory: HelpersViewModelFactory = HelpersViewModelFactory(
        appModule.analyticsFacadeProvider,
        appModule.dataContractProvider,
        clientFactory,
        navigatorProvider,
        sPayStorageProvider,
        sessionUseCaseProvider,
        secureStorageProvider,
        appModule.featuresHandlerProvider
    )
    /**
     * Success factory is the only one here combining session use case, storage and secure storage.
     */
    val successViewModelFactory: SuccessViewModelFactory = SuccessViewModelFactory(
        appModule.analyticsFacadeProvider,
        appModule.dataContractProvider,
        navigatorProvider,
        sessionUseCaseProvider,
        appModule.featuresHandlerProvider,
        sPayStorageProvider,
        secureStorageProvider
    )
    val failurePaymentViewModelFactory: FailurePaymentViewModelFactory = FailurePaymentViewModelFactory(
        appModule.analyticsFacadeProvider,
        appModule.dataContractProvider,
        navigatorProvider,
        sPayStorageProvider
    )
    /**
     * Logout, no-card, pin-code and phone-number factories take the same four: analytics facade,
     * contract, navigator and secure storage.
     */
    val pinCodeViewModelFactory: PinCodeViewModelFactory = PinCodeViewModelFactory(
        appModule.analyticsFacadeProvider,
        appModule.dataContractProvider,
        navigatorProvider,
        secureStorageProvider
    )
    /**
     * Error and SPayViewModel2 factories are the smallest, taking only analytics facade, contract
     * and navigator.
     */
    val errorViewModelFactory: ErrorViewModelFactory = ErrorViewModelFactory(
        appModule.analyticsFacadeProvider,
        appModule.dataContractProvider,
        navigatorProvider
    )
    val phoneNumberViewModelFactory: PhoneNumberViewModelFactory = PhoneNumberViewModelFactory(
        appModule.analyticsFacadeProvider,
        appModule.dataContractProvider,
        navigatorProvider,
        secureStorageProvider
    )
    val webAuthViewModelFactory: WebAuthViewModelFactory = WebAuthViewModelFactory(
        appModule.analyticsFacadeProvider,
        appModule.dataContractProvider,
        navigatorProvider,
        sPayStorageProvider,
        appModule.authHandlerProvider
    )
    /**
     * 3-DS view model factory adds the analytics tracker to the common four.
     */
    val tdsViewModelFactory: TdsViewModelFactory = TdsViewModelFactory(
        appModule.analyticsFacadeProvider,
        appModule.dataContractProvider,
        navigatorProvider,
        sPayStorageProvider,
        appModule.analyticsTrackerProvider
    )
    val redirectPresenterFactory: RedirectPresenterFactory = RedirectPresenterFactory(
        appModule.analyticsFacadeProvider,
        appModule.dataContractProvider,
        navigatorProvider,
        sPayStorageProvider,
        secureStorageProvider
    )
    /**
     * SPayViewModel factory is the only view model factory here taking the environment factory
     * besides the main one.
     */
    val sPayViewModelFactory: SPayViewModelFactory = SPayViewModelFactory(
        appModule.analyticsFacadeProvider,
        appModule.dataContractProvider,
        navigatorProvider,
        secureStorageProvider,
        appModule.environmentFactory
    )

    // View model factories keyed by view model class
    val viewModelProvidersFactory: MapProviderFactory<*, *> = MapProviderFactory.builder<Class<*>, Any>(34)
        .put(PaymentViewModel2::class.java, paymentViewModel2Factory)
        .put(CardListViewModel::class.java, cardListViewModelFactory)
        .put(BnplOrderViewModel::class.java, bnplOrderViewModelFactory)
        .put(BnplPlanViewModel::class.java, bnplPlanViewModelFactory)
        .put(CardsViewModel::class.java, cardsViewModelFactory)
        .put(PaymentScreenArgs::class.java, paymentScreenArgsFactory)
        .put(RetryViewModel::class.java, retryViewModelFactory)
        .put(ConfirmViewModel::class.java, confirmViewModelFactory)
        .put(TryAgainViewModel::class.java, tryAgainViewModelFactory)
        .put(BindingErrorViewModel::class.java, bindingErrorViewModelFactory)
        .put(NoCardViewModel::class.java, noCardViewModelFactory)
        .put(OtpViewModel::class.java, otpViewModelFactory)
        .put(SPayFakeBankViewModel::class.java, sPayFakeBankViewModelFactory)
        .put(MainViewModel::class.java, mainViewModelFactory)
        .put(SPayViewModelBase::class.java, sPayViewModelBaseFactory)
        .put(ProfileViewModel::class.java, profileViewModelFactory)
        .put(LogoutViewModel::class.java, logoutViewModelFactory)
        .put(SPayViewModel2::class.java, sPayViewModel2Factory)
        .put(SPayStateViewModel::class.java, sPayStateViewModelFactory)
        .put(BankSelectViewModel::class.java, bankSelectViewModelFactory)
        .put(BankAppViewModel::class.java, bankAppViewModelFactory)
        .put(BankListViewModel::class.java, bankListViewModelFactory)
        .put(BankRedirectViewModel::class.java, bankRedirectViewModelFactory)
        .put(OrderViewModel::class.java, orderViewModelFactory)
        .put(HelpersViewModel::class.java, helpersViewModelFactory)
        .put(SuccessViewModel::class.java, successViewModelFactory)
        .put(FailurePaymentViewModel::class.java, failurePaymentViewModelFactory)
        .put(PinCodeViewModel::class.java, pinCodeViewModelFactory)
        .put(ErrorViewModel::class.java, errorViewModelFactory)
        .put(PhoneNumberViewModel::class.java, phoneNumberViewModelFactory)
        .put(WebAuthViewModel::class.java, webAuthViewModelFactory)
        .put(TdsViewModel::class.java, tdsViewModelFactory)
        .put(RedirectPresenter::class.java, redirectPresenterFactory)
        .put(SPayViewModel::class.java, sPayViewModelFactory)
        .build()
    /**
     * Wraps the map of view model class to factory, whose size hint 34 matches its 34 put calls,
     * so a new view model needs both a put and a larger hint; each factory in the map must be
     * declared above it.
     */
    val viewModelFactoryProvider: Provider<*> =
        DoubleCheck.b(ViewModelFactoryCreator(viewModelProvidersFactory))
}

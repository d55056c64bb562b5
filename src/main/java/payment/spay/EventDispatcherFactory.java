/*
 * Dagger factory that assembles an EventDispatcher from ten dependencies. The constructor only
 * stores the providers and factories, so nothing is resolved until get() is called. Each get()
 * pulls one value from every source in a fixed order, casts it to the type the dispatcher needs,
 * and constructs a new EventDispatcher, so no dispatcher instance is cached here.
 */
package payment.spay;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventDispatcherFactory implements Factory {
    /**
     * Five dependencies arrive as untyped javax.inject Providers and are cast in get(); a Provider
     * yielding another type fails there with ClassCastException.
     */
    public final Provider analyticsFacadeProvider;
    public final Provider dataContractProvider;
    public final Provider reducerProvider;
    public final Provider tokenStorageProvider;
    /**
     * The other five dependencies are held as concrete generated factories; get() still calls
     * their get() and casts each result.
     */
    public final SPayEffectHandlerFactory effectHandlerFactory;
    public final SPayActionHandlerFactory actionHandlerFactory;
    public final PaymentProcessorFactory paymentProcessorFactory;
    public final ConfirmOtpModelFactory confirmOtpModelFactory;
    public final PaymentBackCallbackFactory paymentBackCallbackFactory;
    public final Provider analyticsTrackerProvider;

    public EventDispatcherFactory(Provider analyticsFacadeProvider, Provider dataContractProvider, Provider reducerProvider, Provider tokenStorageProvider, SPayEffectHandlerFactory effectHandlerFactory, SPayActionHandlerFactory actionHandlerFactory, PaymentProcessorFactory paymentProcessorFactory, ConfirmOtpModelFactory confirmOtpModelFactory, PaymentBackCallbackFactory paymentBackCallbackFactory, Provider analyticsTrackerProvider) {
        this.analyticsFacadeProvider = analyticsFacadeProvider;
        this.dataContractProvider = dataContractProvider;
        this.reducerProvider = reducerProvider;
        this.tokenStorageProvider = tokenStorageProvider;
        this.effectHandlerFactory = effectHandlerFactory;
        this.actionHandlerFactory = actionHandlerFactory;
        this.paymentProcessorFactory = paymentProcessorFactory;
        this.confirmOtpModelFactory = confirmOtpModelFactory;
        this.paymentBackCallbackFactory = paymentBackCallbackFactory;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // Whether these calls hand back fresh or shared objects depends on each provider's own
        // scoping, not on this factory.
        AnalyticsFacade analyticsFacade = (AnalyticsFacade) this.analyticsFacadeProvider.get();
        SPayDataContract sPayDataContract = (SPayDataContract) this.dataContractProvider.get();
        SPaySdkReducer sPaySdkReducer = (SPaySdkReducer) this.reducerProvider.get();
        TokenStorage tokenStorage = (TokenStorage) this.tokenStorageProvider.get();
        SPayEffectHandler sPayEffectHandler = (SPayEffectHandler) this.effectHandlerFactory.get();
        SPayActionHandler sPayActionHandler = (SPayActionHandler) this.actionHandlerFactory.get();
        PaymentProcessor paymentProcessor = (PaymentProcessor) this.paymentProcessorFactory.get();
        ConfirmOtpModel confirmOtpModel = (ConfirmOtpModel) this.confirmOtpModelFactory.get();
        PaymentBackCallback paymentBackCallback = (PaymentBackCallback) this.paymentBackCallbackFactory.get();
        AnalyticsTracker analyticsTracker = (AnalyticsTracker) this.analyticsTrackerProvider.get();
        // Argument order must match the EventDispatcher constructor; because each local has a
        // distinct type, swapping two of them fails at compile time.
        return new EventDispatcher(analyticsFacade, sPayDataContract, sPaySdkReducer, tokenStorage, sPayEffectHandler, sPayActionHandler, paymentProcessor, confirmOtpModel, paymentBackCallback, analyticsTracker);
    }
}

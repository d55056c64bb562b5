/*
 * Drives the pay-with-binding error screen. Construction fails unless storage already shows
 * ShowPayBindingError. The screen and its error info are derived from the storage state flow. View
 * events and user actions become analytics logs and reducer dispatches. Appear and disappear
 * events go through trackBindingError, which labels the current pay strategy and reports it with
 * the latest error info. Back dispatches CancelAction, while paying another way dispatches
 * PayOtherWayAction carrying the screen's needUpdateBinding flag. All three paths compute the
 * strategy label with the same rule.
 */
package payment.spay

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import spay.sdk.domain.model.PayStrategy

class BindingErrorViewModel(
    analyticsFacade: AnalyticsFacade,
    sPayDataContract: SPayDataContract,
    private val sPaySdkReducer: SPaySdkReducer,
    sPayStorage: SPayStorage,
    private val analyticsTracker: AnalyticsTracker
) : BaseSPayReducerContract(analyticsFacade, sPayDataContract, sPaySdkReducer) {

    /**
     * Exposes the repository's mutable data as a read-only StateFlow view of that same state.
     */
    val dataFlow = (sPayDataContract as SPayDataRepository).mutableData.asStateFlow()

    /**
     * Starts as null and gets values only while something collects it, because WhileSubscribed
     * runs the upstream chain only while subscribers exist.
     */
    val screenState =
        PayBindingErrorFlow(StorageScreenFlow((sPayStorage as SPayStorageImpl).stateFlow))
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * Nulls from screenState are dropped, so this keeps the empty defaults until a real screen
     * state arrives.
     */
    val outcomeState =
        BindingErrorInfoFlow(screenState.filterNotNull())
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), BindingErrorInfoDefaults.empty)

    init {
        val storage = sPayStorage as SPayStorageImpl
        // The view model may only be created while the stored screen is ShowPayBindingError;
        // otherwise construction fails with the full state text in the exception.
        if (storage.currentState().screen !is ShowPayBindingError) throw ScreenStateException(storage.currentState().toString())
    }

    override fun handleEvent(event: ViewEvent) {
        // The base handler always runs first; only the appearance and disappearance events get
        // extra logging here.
        super.handleEvent(event)
        when (event) {
            DefaultRules -> {
                trackBindingError(ScreenEventName.LC_PAY_BINDING_ERROR_VIEW_APPEARED)
            }
            ProviderHolderEvent -> {
                trackBindingError(ScreenEventName.LC_PAY_BINDING_ERROR_VIEW_DISAPPEARED)
            }
        }
    }

    fun trackBindingError(eventName: ScreenEventName) {
        val strategy = (sPayDataContract as SPayDataRepository).currentPayStrategy()
        // Worked cases: PayWithBinding at version MVP0 with wasFraudMonReview true gives
        // "bindingPayment"; the same with wasFraudMonReview false, or any other version, gives
        // "PayWithBinding"; a strategy of another type gives an empty label.
        val strategyName = if (strategy is PayStrategy.PayWithBinding
            && strategy.version == PayStrategy.PayWithBinding.FeatureVersion.MVP0 && strategy.wasFraudMonReview
        ) {
            "bindingPayment"
        } else if (strategy is PayStrategy.PayWithBinding
            && (strategy.version != PayStrategy.PayWithBinding.FeatureVersion.MVP0 || !strategy.wasFraudMonReview)
        ) {
            "PayWithBinding"
        } else {
            ""
        }
        // Reports whatever error info outcomeState holds right now, which is the empty default if
        // no screen state has reached it yet.
        analyticsTracker.trackBindingErrorView(strategyName, outcomeState.value as BindingErrorInfo)
        analyticsFacade.logEvent(
            AnalyticsEvent2(
                eventName,
                AnalyticsScreen.PAY_BINDING_ERROR_VIEW,
                AnalyticsEventType.LC
            )
        )
    }

    fun onAction(event: BindingErrorAction) {
        when (event) {
            BackClicked -> {
                val strategy = (sPayDataContract as SPayDataRepository).currentPayStrategy()
                val strategyName = if (strategy is PayStrategy.PayWithBinding
                    && strategy.version == PayStrategy.PayWithBinding.FeatureVersion.MVP0 && strategy.wasFraudMonReview
                ) {
                    "bindingPayment"
                } else if (strategy is PayStrategy.PayWithBinding
                    && (strategy.version != PayStrategy.PayWithBinding.FeatureVersion.MVP0 || !strategy.wasFraudMonReview)
                ) {
                    "PayWithBinding"
                } else {
                    ""
                }
                (analyticsTracker as AnalyticsTrackerImpl).trackBindingBack(strategyName)
                // Back logs the touch before dispatching CancelAction, so the event is recorded
                // before the reducer handles the cancellation.
                analyticsFacade
                    .logEvent(
                        AnalyticsEvent2(
                            ScreenEventName.TOUCH_BACK,
                            AnalyticsScreen.PAY_BINDING_ERROR_VIEW,
                            AnalyticsEventType.TOUCH
                        )
                    )
                (sPaySdkReducer as SPaySdkReducerImpl).dispatch(CancelAction)
            }
            PayOtherWayClicked -> {
                val strategy = (sPayDataContract as SPayDataRepository).currentPayStrategy()
                val strategyName = if (strategy is PayStrategy.PayWithBinding
                    && strategy.version == PayStrategy.PayWithBinding.FeatureVersion.MVP0 && strategy.wasFraudMonReview
                ) {
                    "bindingPayment"
                } else if (strategy is PayStrategy.PayWithBinding
                    && (strategy.version != PayStrategy.PayWithBinding.FeatureVersion.MVP0 || !strategy.wasFraudMonReview)
                ) {
                    "PayWithBinding"
                } else {
                    ""
                }
                val tracker = analyticsTracker as AnalyticsTrackerImpl
                // The fallback-start event goes through the tracker's own facade and carries the
                // strategy label and the fixed step "Payment".
                tracker.analyticsFacade.logEvent(
                    AnalyticsEvent2(
                        FlowEventName.LC_BINDING_FALLBACK_START,
                        type = AnalyticsEventType.LC,
                        parameters = mapOf("Strategy" to strategyName, "Step" to "Payment")
                    )
                )
                analyticsFacade
                    .logEvent(
                        AnalyticsEvent2(
                            ScreenEventName.TOUCH_PAY_OTHER_WAY,
                            AnalyticsScreen.PAY_BINDING_ERROR_VIEW,
                            AnalyticsEventType.TOUCH
                        )
                    )
                // screenState is null while nothing collects it, so the flag falls back to false;
                // the value is passed unchanged in PayOtherWayAction.
                val needToUpdateBinding =
                    (screenState.value as ShowPayBindingError?)?.needUpdateBinding ?: false
                (sPaySdkReducer as SPaySdkReducerImpl).dispatch(PayOtherWayAction(needToUpdateBinding))
            }
        }
    }
}

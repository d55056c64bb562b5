package payment.spay

import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import spay.sdk.domain.model.response.UserInfo

class SPayViewModel internal constructor(
    analyticsFacade: AnalyticsFacade,
    sPayDataContract: SPayDataContract,
    sPaySdkReducer: Reducer,
    sPaySdkConfigRepository: SPaySdkConfigRepository,
    private val resourceManager: ResourceManager,
) : BaseSPayViewModel(
    analyticsFacade = analyticsFacade,
    sPayDataContract = sPayDataContract,
    sPaySdkReducer = sPaySdkReducer,
) {

    /**
     * The map runs the collector-mapper separately for each subscriber of this flow whenever the
     * data contract's state changes.
     */
    val userInfo = sPayDataContract.flow
        .asStateFlow()
        .map(
            UserInfoFlowCollector(viewModel = this, sPaySdkConfigRepository = sPaySdkConfigRepository)
        )

    // region general
    internal companion object {
        // Joins the first name with the first letter of the last name. For example, "Jo" and
        // "Smith" give "Jo S.", and an empty last name gives "Jo .".
        internal fun formatUserName(info: UserInfo): String = "${info.firstName} ${info.lastName.take(n = 1)}."
    }

    /**
     * Each known event is turned into exactly one reducer action. Continue shows loading, retry
     * hides it, and cancel cancels. Any other event does nothing.
     */
    fun onEvent(event: SPayEvent) {
        when (event) {
            is ContinueEvent -> sPaySdkReducer.dispatch(action = ShowLoadingAction)
            is RetryEvent -> sPaySdkReducer.dispatch(action = HideLoadingAction)
            is CancelEvent -> sPaySdkReducer.dispatch(action = CancelAction)
        }
    }
    // endregion
}

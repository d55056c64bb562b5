/*
 * Turns sPayStorage.stateFlow into UI state through SPayStorageStateFlow, SPayStateTransformFlow
 * and then SPayViewStateFlow, which also receives this view model; sPayStorage itself is not
 * passed to the base class.
 */
package payment.spay

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

class SPayStateViewModel(
    analyticsFacade: AnalyticsFacade,
    sPayDataContract: SPayDataContract,
    clearSdkUtil: ClearSdkUtil,
    sPaySdkReducer: SPaySdkReducer,
    sPayStorage: SPayStorage
) : BaseSPayViewModel(
    analyticsFacade = analyticsFacade,
    sPayDataContract = sPayDataContract,
    clearSdkUtil = clearSdkUtil,
    sPaySdkReducer = sPaySdkReducer
) {
    /**
     * Reads null until upstream first emits; WhileSubscribed() with no timeout stops upstream when
     * the last subscriber leaves and restarts it for the next one.
     */
    val state = SPayViewStateFlow(
        SPayStateTransformFlow(
            SPayStorageStateFlow(sPayStorage.stateFlow)
        ),
        this
    )
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = null
        )
}

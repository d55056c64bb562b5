/*
 * Builds its try-again listener once, at construction, from the caller stored in the current
 * ShowPayBonusesError card state.
 */
package payment.spay

import spay.sdk.TryAgainListener

class TryAgainViewModel(
    analyticsFacade: ConfigLoader,
    sPayDataContract: SPayDataContract,
    private val sPaySdkReducer: Reducer,
    sPayStorage: SPayStorage
) : BaseSPayReducerContract(analyticsFacade, sPayDataContract, sPaySdkReducer) {

    val tryAgainListener: TryAgainListener

    init {
        // The storage must be an SPayStorageImpl, or this cast throws.
        val storage = sPayStorage as SPayStorageImpl
        val state = storage.currentState().cardState
        // Any other card state makes construction fail, putting the full current state text into
        // the exception.
        if (state !is ShowPayBonusesError) throw UnexpectedStateException(storage.currentState().toString())
        tryAgainListener = TryAgainListener(state.caller)
    }
}

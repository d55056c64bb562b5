/*
 * Holds the logout screen's title as read-only state and turns the screen's cancel and confirm
 * events into reducer calls, each launched in the view model's scope so it is cancelled when the
 * view model is cleared.
 */
package payment.spay

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class LogoutViewModel(
    analyticsFacade: AnalyticsFacade,
    sPayDataContract: SPayDataContract,
    private val sPaySdkReducer: SPaySdkReducer,
    sPaySdkConfigRepository: SPaySdkConfigRepository
) : BaseSPayViewModel(
    analyticsFacade,
    sPayDataContract,
    sPaySdkReducer,
) {

    /**
     * Null only until init finishes; after that it holds either the configured logout title or an
     * empty string.
     */
    val uiState: StateFlow<String?>

    init {
        val state = MutableStateFlow<String?>(null)
        uiState = state.asStateFlow()
        // Falls back to an empty title when the SDK config is not loaded yet
        state.value = runCatching {
            (sPaySdkConfigRepository.sPaySdkConfig ?: throw MissingConfigException)
                .localization.logoutFinalTitle
        }.getOrDefault("")
    }

    /**
     * Every call launches a new coroutine, so repeated events each reach the reducer.
     */
    fun onLogoutEvent(logoutFragmentEvent: LogoutFragmentEvent) {
        when (logoutFragmentEvent) {
            LogoutCancelledEvent -> {
                viewModelScope.launch {
                    sPaySdkReducer.onLogoutCancelledEvent()
                }
            }
            LogoutConfirmedEvent -> {
                viewModelScope.launch {
                    sPaySdkReducer.onLogoutConfirmedEvent()
                }
            }
        }
    }
}

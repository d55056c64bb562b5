/*
 * Holds the editable extra settings as a StateFlow that starts from a default
 * AccountPersonalisationData. It then mirrors every value emitted by the repository's
 * settingsFlow, so an emission replaces any toggles not yet saved. Each toggle replaces the state
 * with a copy that has one flag inverted, which always yields an unequal value, so collectors are
 * notified. Saving writes the current state to the repository and then sends it with the auth
 * token through SetExtraSettingsUseCase.
 */
package ru.mirefen.mobile.appatomnew.presentation.profile

import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ru.mirefen.mobile.appatomnew.domain.common.BaseViewModel
import ru.mirefen.mobile.appatomnew.domain.entity.AccountPersonalisationData
import ru.mirefen.mobile.appatomnew.domain.usecase.GetAuthTokenUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetExtraSettingsUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.SetExtraSettingsUseCase
import ru.mirefen.mobile.appatomnew.presentation.ExtraSettingsRepository

class ProfileExtraSettingsViewModel @Inject constructor(
    private val authTokenUseCase: GetAuthTokenUseCase,
    private val extraSettingsRepository: ExtraSettingsRepository,
    private val getExtraSettingsUseCase: GetExtraSettingsUseCase,
    private val setExtraSettingsUseCase: SetExtraSettingsUseCase
) : BaseViewModel() {
    /**
     * Backing mutable state; only this class writes it, and the public settings property exposes
     * it read-only.
     */
    private val settingsState = MutableStateFlow(AccountPersonalisationData())
    val settings: StateFlow<AccountPersonalisationData> = settingsState

    init {
        viewModelScope.launch {
            extraSettingsRepository.settingsFlow.collect { data ->
                settingsState.value = data
            }
        }
    }

    fun toggleRecord() {
        // Example: hasRecord false becomes a copy with hasRecord true and the other fields
        // unchanged.
        settingsState.value = settingsState.value.copy(hasRecord = !settingsState.value.hasRecord)
    }

    fun togglePolls() {
        settingsState.value = settingsState.value.copy(hasPoll = !settingsState.value.hasPoll)
    }

    fun togglePromo() {
        settingsState.value = settingsState.value.copy(promo = !settingsState.value.promo)
    }

    fun toggleFaq() {
        settingsState.value = settingsState.value.copy(hasFaq = !settingsState.value.hasFaq)
    }

    fun toggleNoElectricity() {
        settingsState.value = settingsState.value.copy(noElectricity = !settingsState.value.noElectricity)
    }

    fun toggleDocuments() {
        settingsState.value = settingsState.value.copy(hasDocs = !settingsState.value.hasDocs)
    }

    fun togglePoints() {
        settingsState.value = settingsState.value.copy(hasPoints = !settingsState.value.hasPoints)
    }

    /**
     * Runs in viewModelScope, so an unfinished save is cancelled when the view model is cleared.
     * The repository is updated before the token is fetched and the remote call is made.
     */
    fun saveExtraSettings() {
        viewModelScope.launch {
            extraSettingsRepository.changeSettings(settings.value)
            val token = authTokenUseCase.getAuthToken()
            setExtraSettingsUseCase.setExtraSettings(token, settings.value)
        }
    }

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }
}

package ru.mirefen.mobile.appatomnew.domain.usecase

import android.util.Log
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import ru.mirefen.mobile.appatomnew.di.ApplicationScope
import ru.mirefen.mobile.appatomnew.domain.repository.AccountRepository
import ru.mirefen.mobile.appatomnew.domain.repository.LocalDataRepository
import ru.mirefen.mobile.appatomnew.presentation.ExtraSettingsRepository
import ru.mirefen.mobile.appatomnew.presentation.main.AccountsModel

/**
 * Coordinates account selection and refreshes profile and personalisation
 * data after an account transition.
 */
@ApplicationScope
class AccountsCoordinator @Inject constructor(
    private val model: AccountsModel,
    repository: AccountRepository,
    private val local: LocalDataRepository,
    private val profile: GetProfileUseCase,
    private val setEmail: SetUserEmailUseCase,
    private val getSettings: GetExtraSettingsUseCase,
    private val settings: ExtraSettingsRepository
) {
    private fun logMessage(message: String) {
        Log.d("Accounts", message)
    }

    /** Scope for account loading and background refreshes. */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /** 
     * Last transition version handled, used to skip redundant
     * auxiliary data refreshes.
     */
    private var lastHandledVersion = -1.toLong()

    /**
     * Account selection loader.
     */
    val loader = AccountSelectionLoader(
        scope = scope,
        model = model,
        getToken = { local.getAuthToken() },
        getList = { token -> repository.getAccountsList(token) },
        getDetails = { token, number -> repository.getAccountDetails(token, number) },
        invalidateSession = { local.changeAuthToken("") },
        diagnostic = ::logMessage,
        onSessionReady = { token, version -> refreshAuxiliaryData(token, version) }
    )

    /**
     * Launches parallel background profile and personalisation settings lookups.
     * Skips fetching when [version] matches the previously handled transition.
     */
    private fun refreshAuxiliaryData(token: String, version: Long) {
        // An equal version means this transition was already handled, so nothing is fetched again.
        // The initial -1 lets the first non-negative version through.
        if (lastHandledVersion == version) return
        lastHandledVersion = version

        // Both lookups run as sibling coroutines under a SupervisorJob, so one failing or
        // returning early never cancels the other.
        scope.launch {
            try {
                val userProfile = profile.execute(token).data
                // A newer transition started while the fetch was suspended; that transition's own
                // refresh supplies the data, so this result is dropped.
                if (version != model.activeSessionVersion) return@launch
                
                // Re-read after the version check. The profile is applied only if the stored value
                // still equals token and data arrived; a null profile leaves the email
                // unchanged.
                val actualToken = local.getAuthToken()
                if (actualToken == token && userProfile != null) {
                    // A null email is stored as an empty string.
                    setEmail.setUserEmail(userProfile.email.orEmpty())
                }
            } catch (ce: CancellationException) {
                // Rethrown so cancelling the scope still stops the coroutine instead of being
                // swallowed by the Exception handler below.
                throw ce
            } catch (e: Exception) {
                // Ignore background profile fetching errors
            }
        }
        // Same version and stored-account guards as the profile lookup, applied to personalisation
        // settings.
        scope.launch {
            try {
                val personalisationData = getSettings.execute(token).data
                if (version != model.activeSessionVersion) return@launch

                val actualToken = local.getAuthToken()
                if (actualToken == token && personalisationData != null) {
                    settings.changeSettings(personalisationData)
                }
            } catch (ce: CancellationException) {
                throw ce
            } catch (e: Exception) {
                // Ignore background personalisation fetching errors
            }
        }
    }
}

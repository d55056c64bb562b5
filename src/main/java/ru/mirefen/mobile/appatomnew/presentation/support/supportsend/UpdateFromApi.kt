/*
 * Loads the data for the support form. It sets the loading state, fetches an auth token, then runs
 * three requests concurrently in the given scope. After all three finish it posts Progress(false)
 * and clears the loading state. If all three report success, it builds a SupportSendModel and
 * posts it as a Data state on the main dispatcher. If any flag is false, only the progress and
 * loading changes happen.
 */
package ru.mirefen.mobile.appatomnew.presentation.support.supportsend

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.domain.entity.SupportSendModel
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState

internal suspend fun SupportSendViewModel.updateFromApi(scope: CoroutineScope) {
    setLoadingState(true)
    withContext(Dispatchers.Main) {
        progress.setValue(Event(LoadingState.Progress(true)))
    }

    // The token is fetched once, before the requests start, and all three requests reuse it.
    val token = getAuthTokenUseCase.getAuthToken()

    // The three requests run in parallel and are awaited in order
    val supportQuestions = scope.async { getSupportQuestionsUseCase.execute(token, accountPhone) }
    val accountInfo = scope.async { getAccountInfoUseCase.getAccountDetails(token, accountPhone) }
    val profile = scope.async { getProfileUseCase.execute(token) }

    // All three requests are already running, so awaiting them in order takes only as long as the
    // slowest one. If one throws, await rethrows and the steps below are skipped.
    val resultSupportQuestions = supportQuestions.await()
    val resultAccountInfo = accountInfo.await()
    val resultProfile = profile.await()

    withContext(Dispatchers.Main) {
        progress.setValue(Event(LoadingState.Progress(false)))
    }
    setLoadingState(false)

    // Questions report success through success, and the other two through result. One false flag
    // discards all three results.
    if (resultSupportQuestions.success && resultAccountInfo.result && resultProfile.result) {
        val model = SupportSendModel().apply {
            // Missing account or profile data fills the model with empty strings.
            resultAccountInfo.data?.let {
                accountNumber = it.ls
                address = it.address
                accountName = it.accountName
                fullName = it.fionanim
            } ?: run {
                accountNumber = ""
                address = ""
                accountName = ""
                fullName = ""
            }

            resultProfile.data?.let {
                email = it.email
                phone = it.phone
            } ?: run {
                email = ""
                phone = ""
            }

            this.questions.clear()
            this.questions.addAll(resultSupportQuestions.data)
        }

        withContext(Dispatchers.Main) {
            mutableResult.setValue(Event(SupportSendViewModel.SupportSendViewUiState.Data(model)))
        }
    }
}

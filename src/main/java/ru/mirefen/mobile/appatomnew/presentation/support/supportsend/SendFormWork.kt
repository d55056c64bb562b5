/*
 * Submits the support form for a signed-in user and reports the outcome to the view model. It
 * follows the no-auth steps, except that it fetches an auth token and passes it with the request.
 */
package ru.mirefen.mobile.appatomnew.presentation.support.supportsend

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.data.remote.model.Support
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState

/*
Класс отправки результатов формы (Авторизованного")
 */
internal class SendFormWork(private val request: Support.SupportFeedbackRequest, private val
model: SupportSendViewModel) {

    suspend operator fun invoke() {

        withContext(Dispatchers.Main){
            model.progress.value = Event(LoadingState.Progress(true))
        }
        request.phone = request.phone.replace(Regex("""\D"""), "")

        // The token is read on every submission, because this class does not store it.
        val authToken = model.getAuthTokenUseCase
            .getAuthToken()
        val savedResult =
            model.sendSupportFeedbackUseCase.sendSupportFeedback(
        authToken, request)

        model.setLoadingState(false)

        // Progress is assigned inside Main, while the result below uses postValue and needs no
        // switch.
        withContext(Dispatchers.Main){
            model.progress.value = Event(LoadingState.Progress(false))
        }
        if (savedResult.result){
            model.mutableResult.postValue(Event(
                SupportSendViewModel.SupportSendViewUiState.Result(savedResult.data.toString())
            ))
        } else {
            model.showError(savedResult.errorCode.toString(), savedResult.errorText!!)
        }
    }
}

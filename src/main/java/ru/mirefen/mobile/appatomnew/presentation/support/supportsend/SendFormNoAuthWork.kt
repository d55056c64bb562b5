/*
 * Submits the support form without an auth token and reports the outcome to the view model.
 * Progress is shown, the phone is reduced to digits, the use case is called and progress is
 * hidden. Then a Result event is posted on success, or showError is called.
 */
package ru.mirefen.mobile.appatomnew.presentation.support.supportsend

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.data.remote.model.Support
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState

/*
Класс отправки результатов формы (Не авторизованного")
 */
internal class SendFormNoAuthWork(private val request: Support.SupportFeedbackNoAuthRequest,
                                   private val model: SupportSendViewModel) {

    suspend operator fun invoke(){
        withContext(Dispatchers.Main){
            model.progress.value = Event(LoadingState.Progress(true))
        }
        // Strips non-digits from the request in place, e.g. "+7 (912) 345-67" becomes "791234567".
        request.phone = request.phone.replace(Regex("""\D"""), "")
        val savedResult =
            model.sendSupportFeedbackNoAuthUseCase.sendSupportFeedbackNoAuth(request)
        model.setLoadingState(false)
        withContext(Dispatchers.Main){
            model.progress.value = Event(LoadingState.Progress(false))
        }
        if(savedResult.result){
            model.mutableResult.postValue(Event(
               SupportSendViewModel.SupportSendViewUiState.Result(
                   savedResult.data.toString()
               )
            ))
        } else {
            // On failure errorText must be non-null, because !! throws otherwise.
            model.showError(savedResult.errorCode.toString(), savedResult.errorText!!)
        }
    }
}

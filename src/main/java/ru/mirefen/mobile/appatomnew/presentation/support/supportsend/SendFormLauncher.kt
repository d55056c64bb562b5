/*
 * Runs the signed-in support form submission off the main thread: invoke switches to
 * Dispatchers.IO and runs a new SendFormWork, suspending the caller until it finishes.
 */
package ru.mirefen.mobile.appatomnew.presentation.support.supportsend

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.mirefen.mobile.appatomnew.data.remote.model.Support

/*
Класс отправки результатов формы (Авторизованного")
 */
internal class SendFormLauncher(private val request: Support.SupportFeedbackRequest, private val
model: SupportSendViewModel) {

    suspend operator fun invoke() {
        withContext(Dispatchers.IO){
            val sendFormWork = SendFormWork(request, model)
            sendFormWork()
        }
    }
}

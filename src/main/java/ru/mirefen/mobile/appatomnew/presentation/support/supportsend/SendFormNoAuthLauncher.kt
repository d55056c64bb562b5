/*
 * Runs the support form submission for a user who is not signed in on Dispatchers.IO by creating
 * and invoking a SendFormNoAuthWork, so the caller suspends until it is done.
 */
package ru.mirefen.mobile.appatomnew.presentation.support.supportsend

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.mirefen.mobile.appatomnew.data.remote.model.Support

/*
Класс отправки результатов формы (Не авторизованного")
 */
internal class SendFormNoAuthLauncher(private val request: Support.SupportFeedbackNoAuthRequest,
private val model: SupportSendViewModel) {

    suspend operator fun invoke(){
        withContext(Dispatchers.IO){
            val sendFormNoAuthWork = SendFormNoAuthWork(request, model)
            sendFormNoAuthWork()
        }
    }
}

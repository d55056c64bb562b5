/*
 * Base view model that gives observers loading and content LiveData. Its coroutine exception
 * handler routes every uncaught failure to the subclass's showError. It holds one stored job,
 * which is cancelled when the view model is cleared.
 */
package ru.mirefen.appatomopenpart.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job

abstract class BaseViewModel : ViewModel() {

    val loading = MutableLiveData(false)
    val content = MutableLiveData<Any>()

    protected val exceptionHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            showError("Exception handled: ${exception.localizedMessage}")
        }
    }

    private var job: Job? = null

    /**
     * Replaces the stored job without cancelling the previous one, so only the last job set is
     * cancelled in onCleared.
     */
    protected fun setJob(job:Job?){
        this.job = job
    }

    abstract fun showError(message: String)

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }
}

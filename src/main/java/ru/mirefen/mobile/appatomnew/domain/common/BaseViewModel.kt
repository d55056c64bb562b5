/*
 * Base ViewModel that owns a coroutine scope, which is cancelled in onCleared, plus LiveData
 * channels for error messages and loading events. It also holds a plain loading flag. Its error
 * hooks only log, and subclasses override them to react.
 */
package ru.mirefen.mobile.appatomnew.domain.common

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

import ru.mirefen.mobile.appatomnew.Logger
import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.domain.state.ErrorState
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState

abstract class BaseViewModel : ViewModel(), ErrorView, IProgressView {

    var loading = false
    /**
     * Coroutines launched here run on the IO dispatcher. LiveData values set from there must use
     * postValue, because setValue off the main thread throws.
     */
    protected val mainScope: CoroutineScope = CoroutineScope(
        Dispatchers.IO + CoroutineName("mainScope")
    )
    val messages = MutableLiveData<Event<ErrorState>>()
    val progress = MutableLiveData<Event<LoadingState>>()
    private val state = MutableLiveData<Any>()

    override fun onCleared() {
        // Cancelling first stops every job in the scope when the ViewModel is discarded. The scope
        // cannot launch anything after this.
        mainScope.cancel()
        super.onCleared()
    }

    fun setLoadingState(b: Boolean) {
        loading = b
    }

    /**
     * The base version ignores its arguments and logs a fixed tag.
     */
    open fun showError(
        title: String?,
        message: String?
    ) {
        Logger.log("showError", "showError")
    }

    open fun showTextMessageError(
        message: String
    ) {
        Logger.log("showTextMessageError", "showTextMessageError")
    }
}

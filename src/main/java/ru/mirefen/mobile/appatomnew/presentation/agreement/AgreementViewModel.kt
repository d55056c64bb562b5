/*
 * Loads the agreement link off the main thread and publishes the outcome as events through
 * LiveData. requestAgreement posts Progress(true) from the IO dispatcher and runs the use case
 * there. Back on the launching dispatcher, it sets Progress(false) and then either Success or
 * Failure. Each state is wrapped in a new Event.
 */
package ru.mirefen.mobile.appatomnew.presentation.agreement

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.mirefen.mobile.appatomnew.core.result.HttpException
import ru.mirefen.mobile.appatomnew.core.result.asFailure
import ru.mirefen.mobile.appatomnew.core.result.asSuccess
import ru.mirefen.mobile.appatomnew.core.result.isSuccess
import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.domain.common.BaseViewModel
import ru.mirefen.mobile.appatomnew.domain.usecase.AgreementUseCase

class AgreementViewModel @Inject constructor(private val agreementUseCase: AgreementUseCase) :
    BaseViewModel() {
    private val mutableState = MutableLiveData<Event<AgreementState>>()
    val state: LiveData<Event<AgreementState>> = mutableState

    fun requestAgreement() {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                // postValue is used here because this block runs on an IO thread. The later direct
                // assignments run after withContext returns.
                mutableState.postValue(Event(AgreementState.Progress(true)))
                agreementUseCase.loadAgreement()
            }
            // Loading is switched off before the result state is set, so the dialog is hidden
            // before the link or the error is shown.
            mutableState.value = Event(AgreementState.Progress(false))

            if (result.isSuccess()) with(result.asSuccess()) {
                // A missing data or link becomes an empty string rather than null.
                mutableState.value = Event(AgreementState.Success(this.value.data?.link ?: ""))
            } else with(result.asFailure()) {
                // The status code becomes text, so 503 gives "503". A null status message is
                // replaced by a fixed fallback message.
                val error = error as HttpException
                mutableState.value = Event(
                    AgreementState.Failure(
                        error.statusCode.toString(),
                        error.statusMessage ?: "Пожалуйста, попробуйте позднее."
                    )
                )
            }
        }
    }

    /**
     * These are the three states the fragment reacts to: an error with a code and a message, a
     * loading flag, and the link to open.
     */
    sealed class AgreementState {
        data class Failure(val code: String, val message: String) : AgreementState()
        data class Progress(val loading: Boolean) : AgreementState()
        data class Success(val link: String) : AgreementState()
    }
}

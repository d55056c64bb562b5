/*
 * Drives the forgot-password screen by keeping the chosen reset channel, email or SMS, and sending
 * a reset code on request. The code is sent after a salt lookup and a digest step. Progress,
 * success and failure are posted as one-shot events on a single LiveData that the screen observes.
 * sendCode reads the current reset method when it runs, so a toggle made before the call decides
 * how the login is treated and which channel is used.
 */
package ru.mirefen.mobile.appatomnew.presentation.passwordforgot

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.domain.common.BaseViewModel
import ru.mirefen.mobile.appatomnew.domain.ext.digestDataCode
import ru.mirefen.mobile.appatomnew.domain.ext.normalizePhoneNumber
import ru.mirefen.mobile.appatomnew.domain.usecase.ChangeResetTypeUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetSignupSaltCodeUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.UserCodeSendUseCase

class PasswordForgotViewModel @Inject constructor(
    private val userCodeSendUseCase: UserCodeSendUseCase,
    private val signupSaltCodeUseCase: GetSignupSaltCodeUseCase,
    private val changeResetTypeUseCase: ChangeResetTypeUseCase
) : BaseViewModel() {

    /**
     * Set inside sendCode on a background thread to the value actually sent, normalized as a phone
     * number only when the method is SMS.
     */
    var login: String = ""
    private val _goToResetCode = MutableLiveData<Event<ForgotPasswordState>>()
    val state: LiveData<Event<ForgotPasswordState>> = _goToResetCode

    /**
     * Starts as EMAIL, so the first toggle switches to SMS.
     */
    private val _resetMethod = MutableLiveData(PasswordResetMethods.EMAIL)
    val resetMethod: LiveData<PasswordResetMethods>
        get() = _resetMethod

    sealed class ForgotPasswordState {
        data class Progress(val loading: Boolean) : ForgotPasswordState()
        data class Success(val statusMessage: String) : ForgotPasswordState()
        data class Failure(val message: String) : ForgotPasswordState()
    }

    fun changeResetPasswordMethod() {
        viewModelScope.launch {
            // A null value falls back to EMAIL.
            when (_resetMethod.value) {
                PasswordResetMethods.EMAIL -> _resetMethod.value = PasswordResetMethods.SMS
                PasswordResetMethods.SMS -> _resetMethod.value = PasswordResetMethods.EMAIL
                else -> _resetMethod.value = PasswordResetMethods.EMAIL
            }
        }
    }

    fun sendCode(emailOrPhone: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // LiveData.value may only be set on the main thread, so each post switches from IO
                // back to Main.
                withContext(Dispatchers.Main) { _goToResetCode.value = Event(ForgotPasswordState.Progress(true)) }
                login = if (_resetMethod.value == PasswordResetMethods.SMS) {
                    emailOrPhone.normalizePhoneNumber()
                } else {
                    emailOrPhone
                }

                val saltResult = signupSaltCodeUseCase.execute(login)
                val saltData = saltResult.data
                // A missing salt or an empty digest only stops loading and posts no Failure, so
                // the screen shows no message.
                if (saltData == null) {
                    withContext(Dispatchers.Main) { _goToResetCode.value = Event(ForgotPasswordState.Progress(false)) }
                } else {
                    val digest = saltData.digestDataCode()
                    if (digest.isEmpty()) {
                        withContext(Dispatchers.Main) { _goToResetCode.value = Event(ForgotPasswordState.Progress(false)) }
                    } else {
                        val resetMethod = _resetMethod.value ?: PasswordResetMethods.EMAIL
                        // Passes the enum constant's name, such as SMS, before the code is sent.
                        changeResetTypeUseCase.changeResetType(resetMethod.name)

                        val response = userCodeSendUseCase(
                            resetMethod,
                            login,
                            digest
                        )

                        // Loading ends before the outcome is posted, so the observer sees
                        // Progress(false) and then Success or Failure.
                        withContext(Dispatchers.Main) { _goToResetCode.value = Event(ForgotPasswordState.Progress(false)) }

                        if (response.result) {
                            // Assumes data is present whenever result is true.
                            withContext(Dispatchers.Main) { _goToResetCode.value = Event(ForgotPasswordState.Success(response.data!!.message)) }
                        } else {
                            // A missing errorText yields a Failure with an empty message.
                            withContext(Dispatchers.Main) { _goToResetCode.value = Event(ForgotPasswordState.Failure(response.errorText ?: "")) }
                        }
                    }
                }
            }
        }
    }
}

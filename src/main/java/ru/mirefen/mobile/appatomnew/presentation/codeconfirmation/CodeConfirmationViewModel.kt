/*
 * Drives a code confirmation screen: it asks the backend to send a verification code, runs a
 * 121-second resend countdown, and checks the code the user types. sendCode toggles the countdown
 * and resolves the reset method. It then fetches a salt for the phone or email, derives a data
 * code from it and requests the send, reporting through forgotState. confirmCode records the phone
 * and code, calls the confirm use case and reports through confirmState. The countdown writes
 * labels to timerState and posts SendCode or Timer on uiEvents, and startTimer must run before any
 * other timer method.
 */
package ru.mirefen.mobile.appatomnew.presentation.codeconfirmation

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.domain.common.BaseViewModel
import ru.mirefen.mobile.appatomnew.domain.ext.digestDataCode
import ru.mirefen.mobile.appatomnew.domain.ext.formatRussianSeconds
import ru.mirefen.mobile.appatomnew.domain.ext.normalizePhoneNumber
import ru.mirefen.mobile.appatomnew.domain.state.TimerState
import ru.mirefen.mobile.appatomnew.domain.usecase.GetSignupSaltCodeUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.ObtainResetType
import ru.mirefen.mobile.appatomnew.domain.usecase.UserCodeConfirmUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.UserCodeSendUseCase
import ru.mirefen.mobile.appatomnew.presentation.passwordforgot.PasswordResetMethods

class CodeConfirmationViewModel @Inject constructor(
    private val userCodeConfirmUseCase: UserCodeConfirmUseCase,
    private val userCodeSendUseCase: UserCodeSendUseCase,
    private val signupSaltCodeUseCase: GetSignupSaltCodeUseCase,
    private val obtainResetType: ObtainResetType
) : BaseViewModel() {

    /**
     * Only startTimer assigns this, and toggleTimer, cancelTimer and onCleared all read it, so
     * calling them first throws UninitializedPropertyAccessException.
     */
    private lateinit var timer: CountDownTimer
    private val mutableUiEvents = MutableLiveData<Event<UiState>>()
    val uiEvents: LiveData<Event<UiState>> = mutableUiEvents

    private val mutableConfirmState = MutableLiveData<Event<ConfirmCodeState>>()
    val confirmState: LiveData<Event<ConfirmCodeState>> = mutableConfirmState

    private val mutableForgotState = MutableLiveData<Event<ForgotPasswordState>>()
    val forgotState: LiveData<Event<ForgotPasswordState>> = mutableForgotState

    /**
     * Written by sendCode, which may store a normalized number, and by confirmCode, which stores
     * its argument; outside code can only read it.
     */
    var phone = ""
        private set

    var code = ""
        private set

    /**
     * The initial Default("") is neither Running nor Done, so the first toggleTimer call takes the
     * start branch.
     */
    private val mutableTimerState = MutableStateFlow<TimerState>(TimerState.Default(""))
    val timerState: StateFlow<TimerState> = mutableTimerState.asStateFlow()

    private fun createTimer(): CountDownTimer {
        // TODO - Сделать константы из Timer's Seconds
        return object : CountDownTimer(121000, 1000) {
            override fun onFinish() {
                // Posting SendCode lets the screen offer a resend, and setting Done makes the next
                // toggleTimer start the countdown again.
                mutableUiEvents.postValue(Event(UiState.SendCode))
                mutableTimerState.value = TimerState.Done
            }

            override fun onTick(millisUntilFinished: Long) {
                mutableTimerState.value = TimerState.Running(formatRussianSeconds(millisUntilFinished))
            }
        }
    }

    /**
     * The value is lowercased before matching, so "SMS" and "sms" both give SMS; any other value,
     * including an empty one, gives EMAIL.
     */
    suspend fun getCurrentRecoveryType(): PasswordResetMethods {
        return when (obtainResetType.getResetType().lowercase()) {
            "sms" -> PasswordResetMethods.SMS
            "email" -> PasswordResetMethods.EMAIL
            else -> PasswordResetMethods.EMAIL
        }
    }

    /**
     * The timer is only created here; toggleTimer is what starts it.
     */
    fun startTimer() {
        timer = createTimer()
    }

    fun sendCode(phoneOrEmail: String) {
        // This runs before the request and whatever its outcome: a running countdown is cancelled
        // and a stopped one is started.
        toggleTimer()

        viewModelScope.launch {
            // The use cases run on Default, and each LiveData write switches to Main because
            // setValue must be called on the main thread.
            withContext(Dispatchers.Default) {
                withContext(Dispatchers.Main) {
                    mutableForgotState.value = Event(ForgotPasswordState.Progress(true))
                }

                val currentType = getCurrentRecoveryType()
                // For SMS the input goes through normalizePhoneNumber; for EMAIL it is kept as
                // typed, and that value is what the salt is requested for.
                phone = if (currentType == PasswordResetMethods.SMS) {
                    phoneOrEmail.normalizePhoneNumber()
                } else {
                    phoneOrEmail
                }

                val responseSalt = signupSaltCodeUseCase.execute(phone)
                // With no salt, the spinner is turned off and the coroutine returns, so observers
                // get Progress(false) with no Success or Failure after it.
                if (responseSalt.data == null) {
                    withContext(Dispatchers.Main) {
                        mutableForgotState.value = Event(ForgotPasswordState.Progress(false))
                    }
                    return@withContext
                }
                val dataCode = responseSalt.data!!.digestDataCode()
                // An empty digest is handled the same way as a missing salt.
                if (dataCode.isEmpty()) {
                    withContext(Dispatchers.Main) {
                        mutableForgotState.value = Event(ForgotPasswordState.Progress(false))
                    }
                    return@withContext
                }

                // The code is sent to the same value the salt was requested with. The reset type
                // is also fetched again here rather than reused.
                val response = userCodeSendUseCase(getCurrentRecoveryType(), phone, dataCode)

                withContext(Dispatchers.Main) {
                    mutableForgotState.value = Event(ForgotPasswordState.Progress(false))
                }

                // A true result is taken to carry non-null data holding the status message.
                if (response.result) {
                    withContext(Dispatchers.Main) {
                        val statusMessage = response.data!!.message
                        mutableForgotState.value = Event(ForgotPasswordState.Success(statusMessage))
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        // A null errorText becomes an empty message.
                        mutableForgotState.value = Event(ForgotPasswordState.Failure(response.errorText.orEmpty()))
                    }
                }
            }
        }
    }

    /**
     * A Running countdown is cancelled, marked Done and the screen is told to show SendCode. Any
     * other state (Default or Done) posts Timer and starts the countdown.
     */
    fun toggleTimer() {
        if (mutableTimerState.value is TimerState.Running) {
            timer.cancel()
            mutableTimerState.value = TimerState.Done
            mutableUiEvents.postValue(Event(UiState.SendCode))
        } else {
            mutableUiEvents.postValue(Event(UiState.Timer))
            timer.start()
        }
    }

    /**
     * Sets timerState to Done, so a later toggleTimer starts the timer again.
     */
    fun cancelTimer() {
        // Unlike toggleTimer, this posts no UiState event, so the screen keeps showing whatever
        // control it had.
        if (mutableTimerState.value is TimerState.Running) {
            timer.cancel()
            mutableTimerState.value = TimerState.Done
        }
    }

    override fun onCleared() {
        // Cancelling stops further onTick and onFinish calls from writing to timerState after the
        // view model is cleared.
        timer.cancel()
        super.onCleared()
        viewModelScope.cancel()
    }

    fun confirmCode(phone: String, code: String) {
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                withContext(Dispatchers.Main) {
                    mutableConfirmState.value = Event(ConfirmCodeState.Progress(true))
                }

                // The arguments are stored before the network call, so phone and code hold the
                // last attempt even when it fails.
                this@CodeConfirmationViewModel.phone = phone
                this@CodeConfirmationViewModel.code = code
                val userCodeConfirmResponse = userCodeConfirmUseCase.confirmUserCode(phone, code)

                withContext(Dispatchers.Main) {
                    mutableConfirmState.value = Event(ConfirmCodeState.Progress(false))
                }

                if (userCodeConfirmResponse.result) {
                    withContext(Dispatchers.Main) {
                        mutableConfirmState.value = Event(ConfirmCodeState.Success(phone = phone, code = code))
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        // A null errorText is replaced by a fixed fallback message.
                        mutableConfirmState.value =
                            Event(
                                ConfirmCodeState.Failure(
                                    userCodeConfirmResponse.errorText ?: "Пожалуйста, попробуйте позднее."
                                )
                            )
                    }
                }
            }
        }
    }

    /**
     * Tells the screen which control to show: SendCode when the countdown is stopped, Timer while
     * it runs.
     */
    sealed class UiState {
        data object SendCode : UiState()
        data object Timer : UiState()
    }

    /**
     * Progress(true) and Progress(false) bracket each confirm request; Success returns the phone
     * and code that were confirmed.
     */
    sealed class ConfirmCodeState {
        data class Progress(val loading: Boolean) : ConfirmCodeState()
        data class Success(val phone: String, val code: String) : ConfirmCodeState()
        data class Failure(val message: String) : ConfirmCodeState()
    }

    /**
     * A full send yields Progress(true), Progress(false), then Success or Failure; an early exit
     * stops after Progress(false).
     */
    sealed class ForgotPasswordState {
        data class Progress(val loading: Boolean) : ForgotPasswordState()
        data class Success(val statusMessage: String) : ForgotPasswordState()
        data class Failure(val message: String) : ForgotPasswordState()
    }
}

/*
 * Holds the state of a profile screen and passes its actions to domain use cases. Action handlers
 * such as onEmailChange, onPhoneChange, onUserDelete, logout and handleEReceiptStatus launch in
 * viewModelScope, switch to Dispatchers.IO and call a helper. That helper gets this view model and
 * reports back through its LiveData fields. One-shot outputs (login, email, phone, masked
 * password, errors and UiState cases) are wrapped in Event. Theme color, push status and
 * screensaver status are plain LiveData that keep their latest value; initData loads them and the
 * setters and applyDefaultSettings store them again.
 */
package ru.mirefen.mobile.appatomnew.presentation.profile

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.mirefen.mobile.appatomnew.FcmManager
import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.domain.common.BaseViewModel
import ru.mirefen.mobile.appatomnew.domain.state.ErrorState
import ru.mirefen.mobile.appatomnew.domain.usecase.ChangeAuthTokenUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.ChangeLoginUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.ChangePasswordUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.ChangePhoneUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.ChangeProfileEmailUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.ChangeProfilePasswordUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.ConfirmChangePhoneUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.DeleteFcmUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.DeleteUserUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetAccountBaseDataItemsUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetAuthTokenUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetExtraSettingsUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetInvoiceStatusUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetProfileUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetPushStatusUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetScreensaverStatusUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetSignupSaltCodeUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetThemeColorUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetUserEmailUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.SetExtraSettingsUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.SetInvoiceMethodUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.SetPushStatusUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.SetScreensaverStatusUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.SetThemeColorUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.SetUserEmailUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.SetUserIdUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.UpdateFcmUseCase
import ru.mirefen.mobile.appatomnew.presentation.ExtraSettingsRepository
import ru.mirefen.mobile.appatomnew.presentation.ProfileSettingsModel
import ru.mirefen.mobile.appatomnew.presentation.ThemesColors
import ru.mirefen.mobile.appatomnew.presentation.main.AccountsModel

/**
 * Most dependencies are internal rather than private, so module code that receives this view
 * model, such as runPhoneChange or deleteUserFlow, can reach them through it.
 */
class ProfileViewModel @Inject constructor(
    internal val accountsModel: AccountsModel,
    internal val getProfileUseCase: GetProfileUseCase,
    internal val getAuthTokenUseCase: GetAuthTokenUseCase,
    internal val changeAuthTokenUseCase: ChangeAuthTokenUseCase,
    internal val changeLoginUseCase: ChangeLoginUseCase,
    internal val changePasswordUseCase: ChangePasswordUseCase,
    internal val changeProfilePasswordUseCase: ChangeProfilePasswordUseCase,
    internal val setUserIdUseCase: SetUserIdUseCase,
    internal val setUserEmailUseCase: SetUserEmailUseCase,
    internal val getUserEmailUseCase: GetUserEmailUseCase,
    internal val changePhoneUseCase: ChangePhoneUseCase,
    internal val confirmChangePhoneUseCase: ConfirmChangePhoneUseCase,
    internal val changeEmailUseCase: ChangeProfileEmailUseCase,
    private val getAccountBaseDataItemsUseCase: GetAccountBaseDataItemsUseCase,
    internal val getInvoiceStatusUseCase: GetInvoiceStatusUseCase,
    internal val setInvoiceMethodUseCase: SetInvoiceMethodUseCase,
    internal val deleteUserUseCase: DeleteUserUseCase,
    internal val getSignupSaltCodeUseCase: GetSignupSaltCodeUseCase,
    private val setThemeColorUseCase: SetThemeColorUseCase,
    private val getThemeColorUseCase: GetThemeColorUseCase,
    private val setPushStatusUseCase: SetPushStatusUseCase,
    private val getPushStatusUseCase: GetPushStatusUseCase,
    private val setScreensaverStatusUseCase: SetScreensaverStatusUseCase,
    private val getScreensaverStatusUseCase: GetScreensaverStatusUseCase,
    private val extraSettingsRepository: ExtraSettingsRepository,
    private val getExtraSettingsUseCase: GetExtraSettingsUseCase,
    private val setExtraSettingsUseCase: SetExtraSettingsUseCase,
    internal val updateFcmUseCase: UpdateFcmUseCase,
    internal val deleteFcmUseCase: DeleteFcmUseCase
) : BaseViewModel(), ProfileView {
    // Combines the three stored settings into one object. Only getProfileSettings uses it.
    private val profileSettingsModel: ProfileSettingsModel = ProfileSettingsModel()
    // Nothing in this class reads or writes these three fields. Being internal, they stay open to
    // module code that holds the view model.
    internal var login: String? = null
    internal var email: String? = null
    internal var phone: String? = null


    // Each private MutableLiveData is exposed as read-only LiveData. The phone, email and login
    // streams get their values only from showData.
    private val phoneData: MutableLiveData<Event<String>> = MutableLiveData()
    val phoneLiveData: LiveData<Event<String>> = phoneData

    private val emailData: MutableLiveData<Event<String>> = MutableLiveData()
    val emailLiveData: LiveData<Event<String>> = emailData

    // Written only by showPassword, which never puts the real password into the state.
    private val passwordData: MutableLiveData<Event<PasswordState>> = MutableLiveData()
    val passwordLiveData: LiveData<Event<PasswordState>> = passwordData

    private val loginData: MutableLiveData<Event<String>> = MutableLiveData()
    val loginLiveData: LiveData<Event<String>> = loginData

    // eventData tells that a new phone awaits its SMS code, invoiceData that the user logged out;
    // receiptData carries the UiState cases. Each is wrapped in Event so it is handled once.
    internal val eventData = MutableLiveData<Event<Boolean>>()
    val eventLiveData: LiveData<Event<Boolean>> = eventData

    internal val invoiceData = MutableLiveData<Event<Boolean>>()
    val invoiceLiveData: LiveData<Event<Boolean>> = invoiceData

    internal val receiptData = MutableLiveData<Event<UiState>>()
    val receiptLiveData: LiveData<Event<UiState>> = receiptData

    // Both names point to the same object. updateThemeColor writes through the public name and
    // getProfileSettings through the private one.
    private val themeColorData: MutableLiveData<ThemesColors> = MutableLiveData()
    val themeColorLiveData: MutableLiveData<ThemesColors> = themeColorData

    // This field and screensaverStatusData keep their last value rather than an Event, so
    // applyDefaultSettings can read them back later.
    private val pushStatusData: MutableLiveData<Boolean> = MutableLiveData()
    val pushStatusLiveData: LiveData<Boolean> = pushStatusData

    private val screensaverStatusData: MutableLiveData<Boolean> = MutableLiveData()
    val screensaverStatusLiveData: LiveData<Boolean> = screensaverStatusData

    // Cases delivered through receiptData. Only ThemeColor, PushStatus and ScreensaverStatus are
    // built in this class.
    sealed class UiState {
        data class EReceiptErrorData(val error:String) : UiState()
        data class EReceiptDisableData(val message:String) : UiState()
        data class DeleteUserResult(val userDeleted:Boolean) : UiState()
        data class InvoiceStatusHandler(val eReceipt:Boolean) : UiState()
        data class ThemeColor(val color: ThemesColors) : UiState()
        data class PushStatus(val status: Boolean) : UiState()
        data class ScreensaverStatus(val status: Boolean) : UiState()
    }

    // viewModelScope.launch runs on the main dispatcher, so the three reads happen there in order.
    // All of them finish before any LiveData changes, and then the combined result is published
    // field by field.
    private fun getProfileSettings(){
        viewModelScope.launch {
            val settings = profileSettingsModel.createSettings(
                getThemeColorUseCase.getThemeColor(),
                getPushStatusUseCase.getPushStatus(),
                getScreensaverStatusUseCase.getScreensaverStatus()
            )
            themeColorData.value = settings.colorTheme
            pushStatusData.value = settings.getPush
            screensaverStatusData.value = settings.showScreenSaver
        }
    }

    // A single case that carries the text to show, whether to show the info, and its message.
    sealed class PasswordState{
        data class Data(val password:String,
                        val showMessage:Boolean,
                        val message:String
        ):PasswordState()
    }

    // This function and the two below re-emit a given value as a one-shot UiState. They leave
    // pushStatusData, screensaverStatusData, themeColorData and storage untouched.
    internal fun initPushStatus(status:Boolean) {
        viewModelScope.launch(Dispatchers.Main) {
            receiptData.value = Event(UiState.PushStatus(status))
        }
    }

    internal fun initScreenSaverStatus(status:Boolean) {
        viewModelScope.launch(Dispatchers.Main) {
            receiptData.value = Event(UiState.ScreensaverStatus(status))
        }
    }

    internal fun initThemeColor(color:ThemesColors) {
        viewModelScope.launch(Dispatchers.Main) {
            receiptData.value = Event(UiState.ThemeColor(color))
        }
    }

    // The screen value and the stored flag change at once, so the caller must be on the main
    // thread. The server-side update through switchPushStatus waits until FcmManager delivers a
    // token, and runs only if one arrives.
    fun setPushStatus(status:Boolean, context: Context){
        pushStatusData.value = status
        setPushStatusUseCase.setPushStatus(status)
        FcmManager.getToken(context) { token: String ->
            switchPushStatus(status, token)
        }
    }

    // If the token callback comes after onCleared, viewModelScope is already cancelled and
    // updatePushStatus does not run.
    private fun switchPushStatus(status:Boolean, token:String){
        viewModelScope.launch {
            updatePushStatus(status,this@ProfileViewModel,token)
        }
    }

    fun showEmail(email: String?) {
        showData(emailData, email)
    }

    fun showPhone(phone: String?) {
        showData(phoneData, phone)
    }

    fun showLogin(login: String?) {
        showData(loginData, login)
    }

    fun updateThemeColor(newColor: ThemesColors){
        themeColorLiveData.value = newColor
    }

    // A null value emits nothing. Each non-null call wraps a new Event, so showEmail("a") twice
    // gives observers two events. Posting through a main-dispatcher coroutine lets helpers running
    // on IO threads call this.
    private fun showData(data: MutableLiveData<Event<String>>, value: String?) {
        value?.let {
            viewModelScope.launch(Dispatchers.Main) {
                showDataEvent(data, it)
            }
        }
    }

    // The actual password is never exposed; a fixed mask is shown instead.
    override fun showPassword(password: String?, showInfo: Boolean, message: String) {
        viewModelScope.launch(Dispatchers.Main) {
            passwordData.value = Event(PasswordState.Data("*****", showInfo, message))
        }
    }

    fun handleEReceiptError(error: String) {
        showError("", error)
    }

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }

    // messages is inherited from BaseViewModel. The write is sent to the main dispatcher, so this
    // can be called from the IO helpers.
    override fun showError(error: String?, errorMessage: String?){
        viewModelScope.launch(Dispatchers.Main){
            messages.value = Event(ErrorState.Failure(
                error, errorMessage))
        }
    }

    // The job runs on IO inside viewModelScope, so it is cancelled together with the view model.
    fun handleEReceiptStatus(status:Boolean){
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                EReceiptStatusJob(this@ProfileViewModel, status).run()
            }
        }
    }

    // getProfileSettings starts its own coroutine and returns at once. The settings load and
    // loadProfileInitData therefore run at the same time, with no fixed order between them.
    fun initData() {
        // Nothing to load while no account is selected.
        if (accountsModel.currentAccount.value == null) return
        getProfileSettings()
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                loadProfileInitData()
            }
        }
    }

    // This and the handlers below share one shape: launch in viewModelScope, move to
    // Dispatchers.IO, and call a helper that receives the view model or its state. Results come
    // back through LiveData written on the main thread.
    fun logout() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                logoutProfile()
            }
        }
    }

    fun onEmailChange(email: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                changeProfileEmailFlow(email)
            }
        }
    }

    fun onPasswordChange(oldPassword: String, newPassword: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                runPasswordChange(this@ProfileViewModel,oldPassword,newPassword)
            }
        }
    }

    fun onPhoneChange(phone: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                runPhoneChange(this@ProfileViewModel, phone)
            }
        }
    }

    // Meant to follow onPhoneChange, once eventLiveData has said the new phone awaits its SMS
    // code; the code the user entered is passed through as given.
    fun onPhoneConfirm(code: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                confirmPhoneChange(this@ProfileViewModel, code)
            }
        }
    }

    fun onUserDelete() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                deleteUserFlow(this@ProfileViewModel)
            }
        }
    }

    // Stores the screen's current values, with fallbacks when a field was never set, for example
    // before getProfileSettings completed. In that case the stored theme becomes AUTO_THEME, and
    // push and screensaver both become true.
    fun applyDefaultSettings(){
        setThemeColorUseCase.setThemeColor(themeColorLiveData.value ?: ThemesColors.AUTO_THEME)
        setPushStatusUseCase.setPushStatus(pushStatusLiveData.value ?: true)
        setScreensaverStatusUseCase.setScreensaverStatus(screensaverStatusLiveData.value ?: true)
    }

    // Like setPushStatus, the screen's value follows the stored one, which applyDefaultSettings
    // writes again when the screen stops.
    fun setScreensaverStatus(status:Boolean){
        screensaverStatusData.value = status
        setScreensaverStatusUseCase.setScreensaverStatus(status)
    }
}

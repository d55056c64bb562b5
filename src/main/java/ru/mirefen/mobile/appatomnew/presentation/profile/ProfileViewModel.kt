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

class ProfileViewModel @Inject constructor(
    private val accountsModel: AccountsModel,
    private val getProfileUseCase: GetProfileUseCase,
    private val getAuthTokenUseCase: GetAuthTokenUseCase,
    private val changeAuthTokenUseCase: ChangeAuthTokenUseCase,
    private val changeLoginUseCase: ChangeLoginUseCase,
    private val changePasswordUseCase: ChangePasswordUseCase,
    private val changeProfilePasswordUseCase: ChangeProfilePasswordUseCase,
    private val setUserIdUseCase: SetUserIdUseCase,
    private val setUserEmailUseCase: SetUserEmailUseCase,
    private val getUserEmailUseCase: GetUserEmailUseCase,
    private val changePhoneUseCase: ChangePhoneUseCase,
    private val confirmChangePhoneUseCase: ConfirmChangePhoneUseCase,
    private val changeEmailUseCase: ChangeProfileEmailUseCase,
    private val getAccountBaseDataItemsUseCase: GetAccountBaseDataItemsUseCase,
    private val getInvoiceStatusUseCase: GetInvoiceStatusUseCase,
    private val setInvoiceMethodUseCase: SetInvoiceMethodUseCase,
    private val deleteUserUseCase: DeleteUserUseCase,
    private val getSignupSaltCodeUseCase: GetSignupSaltCodeUseCase,
    private val setThemeColorUseCase: SetThemeColorUseCase,
    private val getThemeColorUseCase: GetThemeColorUseCase,
    private val setPushStatusUseCase: SetPushStatusUseCase,
    private val getPushStatusUseCase: GetPushStatusUseCase,
    private val setScreensaverStatusUseCase: SetScreensaverStatusUseCase,
    private val getScreensaverStatusUseCase: GetScreensaverStatusUseCase,
    private val extraSettingsRepository: ExtraSettingsRepository,
    private val getExtraSettingsUseCase: GetExtraSettingsUseCase,
    private val setExtraSettingsUseCase: SetExtraSettingsUseCase,
    private val updateFcmUseCase: UpdateFcmUseCase,
    private val deleteFcmUseCase: DeleteFcmUseCase
) : BaseViewModel(), ProfileView {
    private val profileSettingsModel: ProfileSettingsModel = ProfileSettingsModel()
    private var login: String? = null
    private var email: String? = null
    private var phone: String? = null


    private val phoneData: MutableLiveData<String> = MutableLiveData()
    val phoneLiveData: LiveData<String> = phoneData

    private val emailData: MutableLiveData<String> = MutableLiveData()
    val emailLiveData: LiveData<String> = emailData

    // Wrapped in Event so a password message is shown once rather than again after the observer is
    // re-attached.
    private val passwordData: MutableLiveData<Event<PasswordState>> = MutableLiveData()
    val passwordLiveData: LiveData<Event<PasswordState>> = passwordData

    private val loginData: MutableLiveData<String> = MutableLiveData()
    val loginLiveData: LiveData<String> = loginData

    // eventData and invoiceData hold plain UiState, so a new observer gets the latest value again.
    // receiptData wraps it in Event so each state is handled once.
    private val eventData = MutableLiveData<UiState>()
    val eventLiveData: LiveData<UiState> = eventData

    private val invoiceData = MutableLiveData<UiState>()
    val invoiceLiveData: LiveData<UiState> = invoiceData

    private val receiptData = MutableLiveData<Event<UiState>>()
    val receiptLiveData: LiveData<Event<UiState>> = receiptData

    private val themeColorData: MutableLiveData<ThemesColors> = MutableLiveData()
    val themeColorLiveData: MutableLiveData<ThemesColors> = themeColorData

    private val pushStatusData: MutableLiveData<Boolean> = MutableLiveData()
    val pushStatusLiveData: LiveData<Boolean> = pushStatusData

    private val screensaverStatusData: MutableLiveData<Boolean> = MutableLiveData()
    val screensaverStatusLiveData: LiveData<Boolean> = screensaverStatusData

    // One sealed type shared by eventData, invoiceData and receiptData. Observers tell the cases
    // apart by subclass.
    sealed class UiState {
        data class EReceiptErrorData(val error:String) : UiState()
        data class EReceiptDisableData(val message:String) : UiState()
        data class DeleteUserResult(val userDeleted:Boolean) : UiState()
        data class InvoiceStatusHandler(val getEReceipt:Boolean) : UiState()
        data class ThemeColor(val color: ThemesColors) : UiState()
        data class PushStatus(val status: Boolean) : UiState()
        data class ScreensaverStatus(val status: Boolean) : UiState()
    }

    private fun getProfileSettings(){
        viewModelScope.launch {
            // All three values come from one ProfileSettingsModel, so the three LiveData are set
            // from the same snapshot.
            val settings = profileSettingsModel.createSettings(
                getThemeColorUseCase.getThemeColor(),
                getPushStatusUseCase.getPushStatus(),
                getScreensaverStatusUseCase.getScreensaverStatus()
            )
            themeColorData.value = settings.colorTheme
            pushStatusData.value = settings.push
            screensaverStatusData.value = settings.screenSaver
        }
    }

    sealed class PasswordState{
        data class Data(val password:String,
                        val showMessage:Boolean,
                        val message:String
        ):PasswordState()
    }

    private fun initPushStatus(status:Boolean) {
        // Posting on Main lets this be invoked from code running on Dispatchers.IO. The Event
        // wrapper makes the status reach an observer only once.
        viewModelScope.launch(Dispatchers.Main) {
            receiptData.value = Event(UiState.PushStatus(status))
        }
    }

    private fun initScreenSaverStatus(status:Boolean) {
        viewModelScope.launch(Dispatchers.Main) {
            receiptData.value = Event(UiState.ScreensaverStatus(status))
        }
    }

    private fun initThemeColor(color:ThemesColors) {
        viewModelScope.launch(Dispatchers.Main) {
            receiptData.value = Event(UiState.ThemeColor(color))
        }
    }

    // The switch is saved locally and shown at once, but the server is only told after FcmManager
    // hands back a token. If that callback never fires, local state and server state differ.
    fun setPushStatus(status:Boolean, context: Context){
        pushStatusData.value = status
        setPushStatusUseCase.setPushStatus(status)
        FcmManager.getToken(context) { token: String ->
            switchPushStatus(status, token)
        }
    }

    private fun switchPushStatus(status:Boolean, token:String){
        viewModelScope.launch {
            // Passes this view model so the helper can report back through the ProfileView
            // callbacks.
            updateSwitchPushStatus(status,this@ProfileViewModel,token)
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

    // Changes only what observers see. Nothing is stored until applyDefaultSettings writes this
    // value.
    fun updateThemeColor(newColor: ThemesColors){
        themeColorLiveData.value = newColor
    }

    // A null value is dropped, so observers keep the last value they were given.
    private fun showData(data: MutableLiveData<String>, value: String?) {
        value?.let {
            // LiveData.value may only be set on the main thread. Hopping to Main lets these show
            // methods be called from background work.
            viewModelScope.launch(Dispatchers.Main) {
                data.publishData(it)
            }
        }
    }

    // The actual password is never exposed; a fixed mask is shown instead.
    override fun showPassword(password: String?, showInfo: Boolean, message: String) {
        // The password argument is ignored; only showInfo and message come from the caller.
        viewModelScope.launch(Dispatchers.Main) {
            passwordData.value = Event(PasswordState.Data("*****", showInfo, message))
        }
    }

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }

    override fun showError(error: String?, errorMessage: String?){
        // Errors go to the shared messages stream from BaseViewModel as a one-shot Event. Both
        // strings may be null.
        viewModelScope.launch(Dispatchers.Main){
            messages.value = Event(ErrorState.Failure(
                error, errorMessage))
        }
    }

    // Blocking work runs on IO. The view model is passed as the ProfileView, so results come back
    // through its methods, which switch to Main themselves.
    fun handleEReceiptStatus(status:Boolean){
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                applyEReceiptStatus(this@ProfileViewModel, status)
            }
        }
    }

    fun initData() {
        // Nothing to load while no account is selected.
        if (accountsModel.getCurrentAccount().isEmpty()) return
        // The settings load and the initial data load are launched separately and may finish in
        // either order.
        getProfileSettings()
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                loadInitialData(this@ProfileViewModel)
            }
        }
    }

    fun logout() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                performLogout(this@ProfileViewModel)
            }
        }
    }

    fun onEmailChange(email: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                checkEmailChange(this@ProfileViewModel,email)
            }
        }
    }

    fun onPasswordChange(oldPassword: String, newPassword: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                checkPasswordChange(this@ProfileViewModel,oldPassword,newPassword)
            }
        }
    }

    fun onPhoneChange(phone: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                checkPhoneChange(this@ProfileViewModel, phone)
            }
        }
    }

    fun onPhoneConfirm(code: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                checkPhoneConfirm(this@ProfileViewModel, code)
            }
        }
    }

    fun onUserDelete() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                deleteUserAccount(this@ProfileViewModel)
            }
        }
    }

    // Saves whatever the screen currently holds. Any value never loaded falls back to AUTO_THEME,
    // push on and screensaver on. If initData returned early because no account was selected, all
    // three LiveData are empty and all three fallbacks are written.
    fun applyDefaultSettings(){
        setThemeColorUseCase.setThemeColor(themeColorLiveData.value ?: ThemesColors.AUTO_THEME)
        setPushStatusUseCase.setPushStatus(pushStatusLiveData.value ?: true)
        setScreensaverStatusUseCase.setScreensaverStatus(screensaverStatusLiveData.value ?: true)
    }

    // Unlike setPushStatus, this only stores the value. screensaverStatusLiveData keeps its old
    // value until getProfileSettings runs again.
    fun setScreensaverStatus(status:Boolean){
        setScreensaverStatusUseCase.setScreensaverStatus(status)
    }
}

/*
 * Drives a screen for setting up and cancelling a recurrent payment for the selected account. It
 * asks the server for the current status, collects the payment method, amount limit, pay day and
 * e-mail into one request object, and keeps a validity flag for each field. It then requests a
 * payment link or a cancellation. Network calls run on the IO dispatcher, and every result reaches
 * the screen as an Event on uiState, while errors go to the inherited messages stream. A payment
 * method must be selected before getPaymentLink or cancelRecurrentPayment do anything, because
 * both return early while it is null.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.pay.recurrent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.domain.common.BaseViewModel
import ru.mirefen.mobile.appatomnew.domain.entity.MerchantPaymentMethod
import ru.mirefen.mobile.appatomnew.domain.ext.kopecksToRubleString
import ru.mirefen.mobile.appatomnew.domain.ext.rubleStringToKopecks
import ru.mirefen.mobile.appatomnew.domain.state.ErrorState
import ru.mirefen.mobile.appatomnew.domain.usecase.CheckRecurrentPaymentUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetAuthTokenUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.RecurrentPaymentCancellationUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.RecurrentPaymentLinkUseCase
import ru.mirefen.mobile.appatomnew.presentation.main.AccountsModel
import ru.mirefen.mobile.appatomnew.presentation.payment.PaymentsModel

/**
 * All account, token and merchant data comes from the injected models and use cases; the view
 * model itself only holds the form state below.
 */
class RecurrentPaymentViewModel @Inject constructor(
    private val accountsModel: AccountsModel,
    private val paymentsModel: PaymentsModel,
    private val getAuthTokenUseCase: GetAuthTokenUseCase,
    private val checkRecurrentPaymentUseCase: CheckRecurrentPaymentUseCase,
    private val recurrentPaymentLinkUseCase: RecurrentPaymentLinkUseCase,
    private val recurrentPaymentCancellationUseCase: RecurrentPaymentCancellationUseCase
) : BaseViewModel() {


    /**
     * The single stream for every screen update; each value is one UiState subtype wrapped in an
     * Event, set on the main thread or posted from IO.
     */
    private val _uiState = MutableLiveData<Event<UiState>>()
    val uiState: LiveData<Event<UiState>> = _uiState

    /**
     * Filled field by field by the setters and read in full by requestPaymentLink; paymentMethod
     * is never set back to null once chosen.
     */
    private val paymentRequestData: PaymentRequestData = PaymentRequestData()
    /**
     * The same instance is handed to every ValidationState, so a state already emitted reflects
     * later flag changes.
     */
    private val validationData = ValidationData()
    /**
     * Mirrors the last status shown, from either the status check or a cancellation result.
     */
    var isRecurrentActive = false

    fun checkRecurrentPayment() {
        mainScope.launch {
            withContext(Dispatchers.IO) { checkRecurrentPaymentRequest() }
        }
    }

    private suspend fun checkRecurrentPaymentRequest() {

        // The status is asked for the merchant of the first method; with no method there is
        // nothing to ask about.
        val method = paymentsModel.filterNonBankMethods().firstOrNull() ?: return
        // The call runs on IO and uses the selected account number together with the merchant of
        // the first non-bank method.
        val response = checkRecurrentPaymentUseCase.checkRecurrentPayment(
            getAuthTokenUseCase.getAuthToken(), accountsModel.selectedAccountNumber, method.merchant
        )

        // A failed call shows an error, while a successful call with null data emits nothing and
        // leaves the method unselected.
        if (response.result) {
            response.data?.let { status ->
                withContext(Dispatchers.Main) {
                    // Only the value 1 counts as active; maxAmount comes in kopecks.
                    setRecurrentStateData(
                        status.isActive == 1,
                        kopecksToRubleString(status.maxAmount?.toString()),
                        status.dayPay ?: 1
                    )
                    // The method used for the status query becomes the selection, so a later link
                    // or cancel request targets the same merchant.
                    setSelectedPaymentMethod(method)
                }
            }
        } else {
            withContext(Dispatchers.Main) { showError(response.errorCode(), response.errorText) }
        }
    }

    /**
     * The cancellation path passes only the flag, so maxAmount becomes empty and dayPay becomes 1
     * in that state.
     */
    private fun setRecurrentStateData(active: Boolean, maxAmount: String = "", dayPay: Int = 1) {
        isRecurrentActive = active
        _uiState.value =
            Event(UiState.RecurrentStatusState(recurrentPayIsActive = active, maxAmount = maxAmount, dayPay = dayPay))
    }

    fun loadPaymentMethods(): List<MerchantPaymentMethod> {
        // Selecting the first method also marks methodValid and pushes MethodsModifiedData. With
        // no non-bank method nothing is selected.
        paymentsModel.filterNonBankMethods().firstOrNull()?.let { setSelectedPaymentMethod(it) }
        // The list is fetched again rather than reused, so the returned list and the selection
        // come from separate calls.
        return paymentsModel.filterNonBankMethods()
    }

    fun getPaymentLink() {
        // With no method there is no merchant to send, so nothing is requested.
        if (paymentRequestData.paymentMethod == null) return

        mainScope.launch {
            withContext(Dispatchers.IO) { requestPaymentLink() }
        }
    }

    private suspend fun requestPaymentLink() {

        // The amount is the kopeck string from setLimitAmount, and dayPay and email are whatever
        // was last set, possibly empty strings.
        val response = recurrentPaymentLinkUseCase.getRecurrentPaymentLink(
            getAuthTokenUseCase.getAuthToken(),
            accountsModel.selectedAccountNumber,
            paymentRequestData.paymentMethod?.merchant ?: "",
            paymentRequestData.usl,
            paymentRequestData.maxAmount,
            paymentRequestData.dayPay,
            paymentRequestData.email
        )

        if (response.result) {
            // postValue is used because this runs on the IO dispatcher, where LiveData.setValue
            // may not be called; a null url becomes an empty link.
            response.data?.let { _uiState.postValue(Event(UiState.PaymentFlowHandler(it.url.orEmpty()))) }
        } else {
            withContext(Dispatchers.Main) { showError(response.errorCode(), response.errorText) }
        }
    }

    /**
     * Only asks the screen to start its cancellation flow; the request itself is sent by
     * cancelRecurrentPayment.
     */
    fun runRecurrentPaymentCancellationFlow() {
        mainScope.launch(Dispatchers.Main) {
            _uiState.value = Event(UiState.CancellationHandlerFlow)
        }
    }

    private suspend fun cancelPaymentRequest() {

        val response = recurrentPaymentCancellationUseCase.cancelRecurrentPayment(
            getAuthTokenUseCase.getAuthToken(),
            accountsModel.selectedAccountNumber,
            paymentRequestData.paymentMethod?.merchant ?: ""
        )

        val data = response.data
        // An isActive of 1 after cancelling means the payment is still active. For example,
        // isActive 0 sets the status to inactive and emits CancellationResult(true), while
        // isActive 1 emits CancellationResult(false).
        if (response.result && data != null) {
            withContext(Dispatchers.Main) {
                setRecurrentStateData(data.isActive == 1)
                _uiState.postValue(Event(UiState.CancellationResult(data.isActive != 1)))
            }
        } else {
            withContext(Dispatchers.Main) { showError(response.errorCode(), response.errorText) }
            // Any failure, including a successful response without data, reports the cancellation
            // as not done after showing the error.
            _uiState.postValue(Event(UiState.CancellationResult(false)))
        }
    }

    /**
     * Only switches the selection on the main thread; no request is sent.
     */
    private suspend fun changePaymentMethodRequest(paymentMethod: MerchantPaymentMethod) {
        withContext(Dispatchers.Main) { setSelectedPaymentMethod(paymentMethod) }
    }

    fun cancelRecurrentPayment() {
        if (paymentRequestData.paymentMethod == null) return

        mainScope.launch {
            withContext(Dispatchers.IO) { cancelPaymentRequest() }
        }
    }

    /**
     * The day is stored as the given string and marked valid without any check.
     */
    fun setDate(date: String) {
        viewModelScope.launch {
            paymentRequestData.dayPay = date
            validationData.dateValid = true
            applyValidation()
        }
    }

    /**
     * Takes the selected account's email and validates it off the main thread, then publishes
     * the result on the main thread.
     */
    fun setEmail() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) { validateEmail() }

            withContext(Dispatchers.Main) { applyEmailValidation() }
        }
    }

    private fun validateEmail(): Boolean {
        // The e-mail for receipts is the one the selected account holds.
        paymentRequestData.email = accountsModel.currentAccount.value?.emailvchek ?: ""
        // The outcome depends only on the pattern check in RecurrentValidation, and an account
        // without an e-mail is checked as an empty string.
        val isValid = RecurrentValidation.validateEmailByPattern(
            (paymentRequestData.email).takeIf { string ->
                val regex = Regex("[^A-Za-z0-9\\-&_.@]")
                !string.contains(regex)
            } ?: paymentRequestData.email
        )
        // The flag is stored before returning, so applyEmailValidation later publishes it.
        validationData.emailValid = isValid
        return validationData.emailValid
    }

    private fun applyEmailValidation() {
        _uiState.value = Event(
            UiState.ValidationState(validationData)
        )
    }

    /**
     * The amount in roubles is stored in kopecks; text that holds no number leaves it empty and
     * invalid.
     */
    fun setLimitAmount(amount: String) {
        viewModelScope.launch {
            paymentRequestData.maxAmount = amount.rubleStringToKopecks()
            // Only presence is checked, so any parsed number counts as valid.
            validationData.amountValid = paymentRequestData.maxAmount.isNotEmpty()
            applyValidation()
        }
    }

    /**
     * Marks the method valid and republishes the whole non-bank list, so the screen can redraw the
     * selection.
     */
    fun setSelectedPaymentMethod(method: MerchantPaymentMethod) {
        viewModelScope.launch {
            paymentRequestData.paymentMethod = method
            validationData.methodValid = true
            withContext(Dispatchers.Main) { updatePaymentMethodState() }
        }
    }

    private fun updatePaymentMethodState() {
        _uiState.value =
            Event(UiState.MethodsModifiedData(paymentsModel.filterNonBankMethods()))
    }

    /**
     * The hop to IO only leads back to the main thread inside changePaymentMethodRequest.
     */
    fun changePaymentMethod(selectedPaymentMethod: MerchantPaymentMethod) {
        mainScope.launch { withContext(Dispatchers.IO) { changePaymentMethodRequest(selectedPaymentMethod) } }
    }

    /**
     * Republishes the current flags without changing any of them, for example after the screen is
     * recreated.
     */
    fun syncValidation() {
        mainScope.launch { withContext(Dispatchers.Main) { applyValidation() } }
    }

    private fun applyValidation() {
        _uiState.value =
            Event(UiState.ValidationState(validationData))
    }

    /**
     * Errors use the inherited messages stream, not uiState, as an ErrorState.Failure carrying the
     * server code and text.
     */
    override fun showError(code: String?, message: String?) {
        messages.value = Event(ErrorState.Failure(code, message))
    }

    /**
     * Read from paymentsModel on every access; nothing is cached here.
     */
    val paymentOptions
        get() = paymentsModel.pageNumbers

    /**
     * Each subtype matches one path: status check, method change, validation, payment link,
     * cancellation result and the request to start cancelling.
     */
    sealed class UiState {

        data class MethodsModifiedData(val items: List<MerchantPaymentMethod>) : UiState()
        data class RecurrentStatusState(
            private val recurrentPayIsActive: Boolean,
            var maxAmount: String = "",
            var dayPay: Int = 1
        ) : UiState() {
            /**
             * The active flag is set only through the constructor and read through this getter.
             */
            val isRecurrentPayActive: Boolean
                get() = recurrentPayIsActive
        }

        data class ValidationState(val res: ValidationData) : UiState()
        data class PaymentFlowHandler(val link: String) : UiState()
        data class CancellationResult(val success: Boolean) : UiState()
        data object CancellationHandlerFlow : UiState()
    }

    /**
     * usl is fixed at construction and sent unchanged with every link request; the other fields
     * start empty until the setters fill them.
     */
    class PaymentRequestData(
        var paymentMethod: MerchantPaymentMethod? = null,
        val usl: String = "100",
        var maxAmount: String = "",
        var dayPay: String = "",
        var email: String = "",
    )

    /**
     * The date starts valid, so with no setDate call the form still counts the date as valid,
     * while the other three fields start invalid.
     */
    class ValidationData(
        var methodValid: Boolean = false,
        var amountValid: Boolean = false,
        var dateValid: Boolean = true,
        var emailValid: Boolean = false
    )

}

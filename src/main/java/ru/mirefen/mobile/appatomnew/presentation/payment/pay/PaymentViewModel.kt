/*
 * Drives a payment screen: it loads the payer's payable services and payment methods from the
 * server, applies prepayment amounts from the counters screen, and lets the user toggle services,
 * redistribute a total, pick a method and request a payment link or app data. Server responses are
 * turned into the shared paymentServiceItems list, which initPaymentMethods and
 * calculateTotalAmount read to rebuild the methods and the totals. Results reach the UI as
 * one-shot events on events, and errors go to the inherited messages stream. loadPaymentMerchants
 * has to succeed first: it fills paymentData, which initPaymentMethods needs, and sets
 * isAmountConfirmed, which onAmountConfirmed checks. isUslsTotalAboveLimit has to run before a pay
 * flow, because it builds the uslsDtos list that every payment request sends.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.pay

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.math.BigDecimal
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.data.remote.model.Payment
import ru.mirefen.mobile.appatomnew.domain.common.BaseViewModel
import ru.mirefen.mobile.appatomnew.domain.entity.CountersPreCalculationData
import ru.mirefen.mobile.appatomnew.domain.entity.CountersPreCalculationUsls
import ru.mirefen.mobile.appatomnew.domain.entity.MerchantPaymentData
import ru.mirefen.mobile.appatomnew.domain.entity.MerchantPaymentMethod
import ru.mirefen.mobile.appatomnew.domain.entity.MerchantPaymentServiceData
import ru.mirefen.mobile.appatomnew.domain.entity.MerchantService
import ru.mirefen.mobile.appatomnew.domain.entity.PaymentServiceItem
import ru.mirefen.mobile.appatomnew.domain.entity.TotalAmountLabel
import ru.mirefen.mobile.appatomnew.domain.entity.parseAmount
import ru.mirefen.mobile.appatomnew.domain.entity.ReceiptDateItem
import ru.mirefen.mobile.appatomnew.domain.entity.toWholeUnits
import ru.mirefen.mobile.appatomnew.domain.ext.kopecksToRubleString
import ru.mirefen.mobile.appatomnew.domain.state.ErrorState
import ru.mirefen.mobile.appatomnew.domain.usecase.BankListUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.DeleteCardUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetAuthTokenUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetAvailableReceiptsUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetCRLinkUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetDefaultPaymentLinkUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetPaymentDistribUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetPaymentMerchantsUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetProfileUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetSBPLinkUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetSberPayLinkUseCase
import ru.mirefen.mobile.appatomnew.presentation.counters.countersvalue.PrepaymentData
import ru.mirefen.mobile.appatomnew.presentation.main.AccountsModel
import ru.mirefen.mobile.appatomnew.presentation.payment.PaymentsModel
import ru.mirefen.mobile.appatomnew.presentation.support.supportlist.download.download

/**
 * Work runs in viewModelScope coroutines, mostly on Dispatchers.Default. Events whose order
 * matters are set on Dispatchers.Main with value, and single events are sent with postValue, so
 * the same lists are read and written from several coroutines.
 */
class PaymentViewModel @Inject constructor(
    private val paymentsModel: PaymentsModel,
    private val accountsModel: AccountsModel,
    private val getAuthTokenUseCase: GetAuthTokenUseCase,
    private val getPaymentMerchantsUseCase: GetPaymentMerchantsUseCase,
    private val getPaymentDistribUseCase: GetPaymentDistribUseCase,
    private val getSberPayLinkUseCase: GetSberPayLinkUseCase,
    private val getSBPLinkUseCase: GetSBPLinkUseCase,
    private val getCRLinkUseCase: GetCRLinkUseCase,
    private val getDefaultPaymentLinkUseCase: GetDefaultPaymentLinkUseCase,
    private val getProfileUseCase: GetProfileUseCase,
    private val deleteCardUseCase: DeleteCardUseCase,
    private val getAvailableReceiptsUseCase: GetAvailableReceiptsUseCase,
    private val bankListHandlerUseCase: BankListUseCase,
) : BaseViewModel(), IPaymentView {

    /**
     * The methods the UI currently shows. initPaymentMethods rebuilds it from paymentMethodList,
     * and onCardDelete removes a card at the same index the UI uses.
     */
    private val paymentMethods = mutableListOf<MerchantPaymentMethod>()

    /**
     * A CopyOnWriteArrayList: iteration works on a snapshot, so loops here and in observers do not
     * throw ConcurrentModificationException while another coroutine clears or refills the list.
     */
    private val paymentServiceItems: MutableList<PaymentServiceItem> = CopyOnWriteArrayList()

    /**
     * Scratch list filled by initPaymentMethods and then copied into paymentMethods and, for
     * billing code "100", into paymentsModel.merchantMethods.
     */
    private val paymentMethodList = mutableListOf<MerchantPaymentMethod>()

    private val pendingItems = mutableListOf<PaymentServiceItem>()

    /**
     * Holds the last receipts response; this same instance is passed in AvailableReceiptsData.
     */
    private val availableReceipts = mutableListOf<ReceiptDateItem>()

    /**
     * Starts from the counters screen's current value and is then replaced by every emission that
     * checkPrepayment collects. Its usls override service amounts and are sent with the
     * distribution request.
     */
    private var prepaymentData: CountersPreCalculationData? =
        PrepaymentData.currentData

    private val bankList = mutableListOf<Any>()

    /**
     * The services sent with every payment request. Only isUslsTotalAboveLimit fills it, and
     * getUslsDtoList hands out this same list.
     */
    private val uslsDtos: MutableList<Payment.UslsDto> = mutableListOf()

    // The type is what the methods list and the pay button switch on.
    private val sberPayMethod = MerchantPaymentMethod(
        id = null,
        merchant = "SBERATOM",
        type = "SBERATOM",
        name = "SberPay",
        selected = false
    )
    /**
     * Single instances that are reused on every rebuild, so the selected flag written on them by
     * initPaymentMethods and updateSelectedPaymentMethods carries over between rebuilds.
     */
    private val sbpMethod = MerchantPaymentMethod(
        id = null,
        merchant = "SBP",
        type = "SBP",
        name = "Система Быстрых Платежей",
        selected = false
    )
    private val crMethod = MerchantPaymentMethod(
        id = null,
        merchant = "CBDC",
        type = "CBDC",
        name = "Оплата цифровым рублем",
        selected = false
    )

    /**
     * Set only from canPay on non-null prepayment emissions. It starts false, so the payment app
     * method is not offered until an emission with canPay true arrives.
     */
    private var isPrepaymentEnabled: Boolean = false
    /**
     * The running prepayment collector, cancelled and replaced on each checkPrepayment call.
     */
    private var prepaymentJob: Job? = null
    var contractNumber: String? = null
    var accountNumber: String? = null
    var paymentDescription: String? = null
    /**
     * The method the pay flows use; runDefaultPaymentFlow sends nothing while it is null.
     */
    private var selectedPaymentMethod: MerchantPaymentMethod? = null
    /**
     * The last successful merchants response. Its merchant lists decide which methods
     * initPaymentMethods offers; the distribution result does not replace it.
     */
    private var paymentData: MerchantPaymentData? = null
    /**
     * The same response kept as the baseline that mergeMerchantServices compares a distribution
     * against.
     */
    private var previousPaymentData: MerchantPaymentData? = null
    /**
     * Null until the first successful merchants load sets it to true; onAmountConfirmed does
     * nothing before then.
     */
    private var isAmountConfirmed: Boolean? = null

    /**
     * payerNumber is sent as the account in every request; payerName is used only in the balance
     * title. paymentDate goes out as payPeriod in the default, SBP and payment app requests, but
     * not in the CR request.
     */
    var payerName: String = ""
    var payerNumber: String = ""
    var payerEmail: String = ""
    var payerPhone: String = ""
    var paymentDate: String = ""

    /**
     * Each state is wrapped in Event so that an observer handles it once.
     */
    private val mutableEvents = MutableLiveData<Event<PaymentUiState>>()
    val events: LiveData<Event<PaymentUiState>> = mutableEvents

    private val mutableErrors = MutableLiveData<Any>()
    private val errors: LiveData<Any> = mutableErrors

    override fun loadPaymentMerchants(isPersonal: Boolean) {
        // Guards against overlapping merchant loads; loading is set inside the coroutine below.
        if (loading) return

        // The prepayment collector is restarted before the load, so later emissions keep
        // prepaymentData and isPrepaymentEnabled current.
        viewModelScope.launch {
            checkPrepayment()
            // LiveData.value must be set on the main thread. States that follow one another are
            // set there too: of several values posted with postValue before the main thread runs,
            // only the last one reaches the observer.
            withContext(Dispatchers.Main) {
                loading = true
                mutableEvents.value = Event(PaymentUiState.Progress(loading))
            }

            // The token and payerNumber are read at request time, so the payer fields have to be
            // set before this call.
            withContext(Dispatchers.Default) {
                val merchantsResponse = getPaymentMerchantsUseCase.execute(
                    getAuthTokenUseCase.getAuthToken(),
                    payerNumber
                )

                val serverData = merchantsResponse.data
                // Success needs both result true and non-null data; anything else goes to the
                // error branch.
                if (merchantsResponse.result && serverData != null) {
                    // Both fields point to the same response object until a distribution is merged
                    // against previousPaymentData.
                    previousPaymentData = serverData
                    paymentData = serverData
                    isAmountConfirmed = true

                    // showBalanceTitle suspends until the title is set on Main.
                    // loadAvailableReceipts launches its own coroutine and is not awaited.
                    showBalanceTitle()
                    loadAvailableReceipts()

                    val newPaymentServiceItems = mutableListOf<PaymentServiceItem>()

                    serverData.paymentServices.forEach {
                        // amountBills takes the penalty (amountWithBills); the old values keep
                        // the service's own. The key is the first merchant, or "" when there is
                        // none.
                        val item = PaymentServiceItem(
                            codeInBilling = it.codeInBilling,
                            name = it.name,
                            amount = it.amount,
                            amountBills = it.amountWithBills,
                            oldAmount = it.amount,
                            oldAmountBills = it.amountWithBills,
                            nds = it.nds,
                            payableMerchant = it.merchants.firstOrNull().orEmpty(),
                            payableMerchants = it.merchants.toMutableList(),
                            selected = true
                        )
                        // A prepayment computed on the counters screen overrides the amounts of
                        // its services.
                        prepaymentData?.usls?.filterIsInstance<CountersPreCalculationUsls>()
                            ?.find { usl -> usl.uslsBillingCode == item.codeInBilling }?.let { usl ->
                                item.amount = usl.uslsAmount
                                item.amountBills = usl.uslsAmountPeni
                            }
                        newPaymentServiceItems.add(item)
                    }

                    // The list is refilled in place rather than replaced, so references held by
                    // earlier events see the new items.
                    paymentServiceItems.apply {
                        clear()
                        addAll(newPaymentServiceItems)
                    }

                    // The event carries paymentServiceItems itself, not a copy. Later changes to
                    // the list are visible to whoever holds the event's items.
                    // The server's distribPay switches on the layout where the total is edited.
                    val showModern = serverData.distribPay == true
                    withContext(Dispatchers.Main) {
                        mutableEvents.value = Event(PaymentUiState.ShowModerUI(showModern))
                        mutableEvents.value = Event(PaymentUiState.PaymentServicesData(showModern, paymentServiceItems))
                    }

                    if (paymentServiceItems.isNotEmpty()) {
                        // The service with billing code "100" decides the offered methods when it
                        // exists; otherwise the first service does. For example, codes ["200",
                        // "100"] pick the second item.
                        initPaymentMethods(paymentServiceItems.firstOrNull { it.codeInBilling == "100" } ?: paymentServiceItems[0])
                        // calculateTotalAmount launches separately, so the total event may arrive
                        // after the Progress(false) below.
                        calculateTotalAmount()
                    }

                    loading = false
                    withContext(Dispatchers.Main) { mutableEvents.value = Event(PaymentUiState.Progress(false)) }
                } else {
                    // This branch is still on Dispatchers.Default, so Progress is sent with
                    // postValue and loading is written from that thread.
                    loading = false
                    mutableEvents.postValue(Event(PaymentUiState.Progress(loading)))
                    showError(
                        merchantsResponse.errorCode.toString(),
                        merchantsResponse.errorText ?: "Пожалуйста, попробуйте позднее."
                    )
                }
            }
        }
    }

    /**
     * Example: payerNumber "123" with payerName "N" gives "123 / N"; an empty payerName gives just
     * "123".
     */
    override suspend fun showBalanceTitle() {
        val title = if (payerName.length > 0) "$payerNumber / $payerName" else payerNumber
        withContext(Dispatchers.Main) {
            mutableEvents.value = Event(PaymentUiState.BalanceTitle(title))
        }
    }

    /**
     * Reposts the shared list as modified and recalculates the total. paymentItem is not read, so
     * any edit has to be in paymentServiceItems already.
     */
    fun prepareUslsPaymentParamAfterAmountEdited(paymentItem: PaymentServiceItem) {
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                mutableEvents.postValue(Event(PaymentUiState.PaymentServicesModifiedData(true, paymentServiceItems)))
                calculateTotalAmount()
            }
        }
    }

    /**
     * Matches by type rather than by identity and leaves the selected flags as they are. It sends
     * the button state first and then paymentMethods itself, not a copy.
     */
    fun initSelectedPaymentMethods(selectedPaymentMethod: MerchantPaymentMethod) {
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                paymentMethods.find { it.type == selectedPaymentMethod.type }?.let {
                    this@PaymentViewModel.selectedPaymentMethod = it
                    withContext(Dispatchers.Main) {
                        mutableEvents.value = Event(PaymentUiState.PaymentButtonVisibilityState(it))
                        mutableEvents.value = Event(PaymentUiState.MethodsModifiedData(paymentMethods))
                    }
                }
            }
        }
    }

    /**
     * A null emission clears prepaymentData but leaves isPrepaymentEnabled at its last value.
     */
    private fun checkPrepayment() {
        prepaymentJob?.cancel()
        prepaymentJob = viewModelScope.launch {
            // collect suspends for as long as the flow stays active, and each call of this method
            // replaces the previous collector in viewModelScope.
            PrepaymentData.data.collect(object : FlowCollector<CountersPreCalculationData?> {
                override suspend fun emit(value: CountersPreCalculationData?) {
                    prepaymentData = value
                    value?.let {
                        isPrepaymentEnabled = it.canPay
                    }
                }
            })
        }
    }

    /**
     * Sends uslsDtos as they stand, so isUslsTotalAboveLimit has to be called first or an empty or
     * stale service list goes out.
     */
    fun runDefaultPaymentFlow(useRecurrentPayment: Boolean) {
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                // With no method selected, the request is skipped and no event or error is sent.
                val method = selectedPaymentMethod ?: return@withContext
                // A saved card is paid through its merchant with its id; the card is saved only
                // when asked.
                val response = getDefaultPaymentLinkUseCase.execute(
                    getAuthTokenUseCase.getAuthToken(),
                    Payment.DefaultRequest(
                        accountNumber = payerNumber,
                        email = payerEmail,
                        saveCard = useRecurrentPayment,
                        phone = payerPhone,
                        usls = getUslsDtoList(),
                        payGatewayCode = method.merchant,
                        cardId = if (method.type == "CARD") method.id else null,
                        payPeriod = paymentDate
                    )
                )
                if (response.result) {
                    // A missing link becomes an empty one.
                    mutableEvents.postValue(Event(PaymentUiState.PaymentLinkData(response.data?.paymentLink.orEmpty())))
                } else {
                    showError(
                        response.errorCode.toString(),
                        response.errorText ?: "Пожалуйста, попробуйте позднее."
                    )
                }
            }
        }
    }

    /**
     * The payment app request takes its gateway from the selected services' merchants that start
     * with "sberpay", and appVersion travels as description. Success needs both result true and
     * data.
     */
    fun runSberPayPaymentFlow(appVersion: String) {
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                val response = getSberPayLinkUseCase.execute(
                    getAuthTokenUseCase.getAuthToken(),
                    Payment.SberPayRequest(
                        ls = payerNumber,
                        okonh = gatewayCode("sberpay"),
                        usls = getUslsDtoList(),
                        email = payerEmail,
                        phone = payerPhone,
                        deepLink = "atomapp://app/main",
                        description = appVersion,
                        urlSuccess = null,
                        urlFail = null,
                        payPeriod = paymentDate
                    )
                )
                val data = response.data
                // The four fields are copied from the response; SberPayData supplies the package
                // and language defaults.
                if (response.result && data != null) {
                    mutableEvents.postValue(
                        Event(PaymentUiState.SberPayData(data.apiKey, data.merchantLogin, data.externalParams.bankInvoiceId, data.orderNo))
                    )
                } else {
                    showError(
                        response.errorCode.toString(),
                        response.errorText ?: "Пожалуйста, попробуйте позднее."
                    )
                }
            }
        }
    }

    /**
     * The gateway comes from the first selected merchant that starts with "sbp"; a missing link is
     * sent as an empty string.
     */
    fun runSBPPaymentFlow() {
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                val response = getSBPLinkUseCase.execute(
                    getAuthTokenUseCase.getAuthToken(),
                    Payment.SBPRequest(
                        ls = payerNumber,
                        email = payerEmail,
                        phoneNumber = payerPhone,
                        payGatewayCode = gatewayCode("sbp"),
                        deepLink = "atomapp://app/main",
                        usls = getUslsDtoList(),
                        payPeriod = paymentDate
                    )
                )
                if (response.result) {
                    mutableEvents.postValue(Event(PaymentUiState.SBPData(response.data?.paymentLink.orEmpty())))
                } else {
                    showError(
                        response.errorCode.toString(),
                        response.errorText ?: "Пожалуйста, попробуйте позднее."
                    )
                }
            }
        }
    }

    /**
     * Unlike the other flows, this request has no payPeriod and uses the "cbdc" merchant prefix.
     */
    fun runCRPaymentFlow() {
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                val response = getCRLinkUseCase.getCRLink(
                    getAuthTokenUseCase.getAuthToken(),
                    Payment.CRRequest(
                        ls = payerNumber,
                        email = payerEmail,
                        phoneNumber = payerPhone,
                        payGatewayCode = gatewayCode("cbdc"),
                        deepLink = "atomapp://app/main",
                        usls = getUslsDtoList()
                    )
                )
                if (response.result) {
                    mutableEvents.postValue(Event(PaymentUiState.PaymentLinkData(response.data?.paymentLink.orEmpty())))
                } else {
                    showError(
                        response.errorCode.toString(),
                        response.errorText ?: "Пожалуйста, попробуйте позднее."
                    )
                }
            }
        }
    }

    /**
     * Success here is response.success, not result. The list is cleared and refilled, and an empty
     * result sends no event, so the UI is not told that it became empty.
     */
    override fun loadAvailableReceipts() {
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                val response = getAvailableReceiptsUseCase.getAvailableReceipts(
                    getAuthTokenUseCase.getAuthToken(),
                    payerNumber
                )
                if (response.success) {
                    availableReceipts.clear()
                    availableReceipts.addAll(response.data.orEmpty())
                    if (availableReceipts.isNotEmpty()) {
                        mutableEvents.postValue(Event(PaymentUiState.AvailableReceiptsData(availableReceipts)))
                    }
                } else {
                    showError(
                        response.errorCode.toString(),
                        response.errorText ?: "Пожалуйста, попробуйте позднее."
                    )
                }
            }
        }
    }

    /**
     * Returns the live list, so clearing the result clears uslsDtos.
     */
    private fun getUslsDtoList(): MutableList<Payment.UslsDto> {
        return uslsDtos
    }

    /**
     * The type of the method picked for paying, or null while none is.
     */
    val defaultMethodId: String?
        get() = selectedPaymentMethod?.type

    /**
     * The gateway of a payment app: the first selected service's merchant naming it gives its
     * suffix, "x_y" gives "sbp_y_rest", none gives "sbp_rest".
     */
    private fun gatewayCode(prefix: String): String {
        // Only selected services count, and lowercase is used only for the prefix test. Example
        // with prefix "sbp": merchants ["SBP_main"] give "SBP_main", which contains "_", so the
        // result is "sbp_main_rest"; "sbp_a_b" gives "sbp_b_rest", because only the last segment
        // is kept.
        val merchant = paymentServiceItems.filter { it.selected }
            .flatMap { it.payableMerchants }
            .firstOrNull { it.lowercase().startsWith(prefix) } ?: ""
        return if (merchant.contains("_")) prefix + "_" + merchant.split("_").last() + "_rest" else prefix + "_rest"
    }

    /**
     * The early return compares names, while the lookup below uses identity (===). A method object
     * that is not from paymentMethods, such as a copy, is ignored. paymentItemCount is not read.
     */
    override fun updateSelectedPaymentMethods(selectedPaymentMethod: MerchantPaymentMethod, paymentItemCount: Int) {
        if (this.selectedPaymentMethod?.name == selectedPaymentMethod.name) return

        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                // The methods event carries a copy, so later flag changes do not alter what the UI
                // received; the button state follows it.
                paymentMethods.find { it === selectedPaymentMethod }?.let {
                    this@PaymentViewModel.selectedPaymentMethod = it
                    // Only the tapped method shows as selected.
                    paymentMethods.forEach { method -> method.selected = method === it }
                    withContext(Dispatchers.Main) {
                        mutableEvents.value = Event(PaymentUiState.MethodsModifiedData(paymentMethods.toMutableList()))
                        mutableEvents.value = Event(PaymentUiState.PaymentButtonVisibilityState(it))
                    }
                }
            }
        }
    }

    /**
     * Skipped while a load is running, so deletion cannot interleave with a merchants or
     * distribution load that has set loading.
     */
    override fun onCardDelete(selectedPaymentMethod: MerchantPaymentMethod) {
        if (loading) return

        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                // The index is found by the card id before deletion and reused after the call.
                // RemoveCardData passes it so the UI can remove the same row.
                val index = paymentMethods.indexOfFirst { it.id == selectedPaymentMethod.id }
                // A card that is not in the list sends nothing, neither an event nor an error.
                if (index == -1) return@withContext

                // The card is deleted on behalf of the signed-in user's profile.
                val token = getAuthTokenUseCase.getAuthToken()
                // A failed profile fetch (null data) ends the deletion with a generic error before
                // deleteCard is called.
                val profile = getProfileUseCase.execute(token).data
                if (profile == null) {
                    showError("Произошла ошибка", "Пожалуйста, попробуйте позднее.")
                    return@withContext
                }
                val deleteResponse = deleteCardUseCase.deleteCard(
                    token,
                    profile.id.toString(),
                    selectedPaymentMethod.id.orEmpty()
                )
                if (deleteResponse.result) {
                    // removeAt returns the removed card, and that same object is then removed from
                    // paymentMethodList, which keeps both lists equal.
                    paymentMethodList.remove(paymentMethods.removeAt(index))
                    mutableEvents.postValue(Event(PaymentUiState.RemoveCardData(index)))
                } else {
                    showError(
                        deleteResponse.errorCode.toString(),
                        deleteResponse.errorText ?: "Пожалуйста, попробуйте позднее."
                    )
                }
            }
        }
    }

    /**
     * Every service that shares the tapped item's merchant key is toggled together. Example: two
     * services with key "m1" are both deselected when either is unticked.
     */
    fun onPaymentServiceItemSelected(paymentItem: PaymentServiceItem, isSelected: Boolean) {
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                paymentServiceItems.forEach { item ->
                    if (paymentItem.payableMerchantKey == item.payableMerchantKey) {
                        // The methods are rebuilt for the toggled service when its selection
                        // changes.
                        if (item.selected != isSelected) initPaymentMethods(item)
                        item.selected = isSelected
                    }
                }
                mutableEvents.postValue(Event(PaymentUiState.PaymentServicesModifiedData(true, paymentServiceItems)))
                // Launches a further coroutine that posts the list again and recalculates the
                // total.
                prepareUslsPaymentParamAfterAmountEdited(paymentItem)
            }
        }
    }

    fun onAmountConfirmed(amount: String?) {
        // Works only after a successful merchants load and with a non-null amount; otherwise
        // nothing happens and no error is shown.
        if (isAmountConfirmed != true) return
        if (amount == null) return

        // Built before the list is cleared, so the old names, merchants and old amounts stay
        // available as fallbacks for each billing code.
        val serviceMap = paymentServiceItems.associateBy { it.codeInBilling }
        // A blank payer number falls back to the selected account for the distribution request.
        val resolvedPhone = if (payerNumber.isBlank()) {
            accountsModel.selectedAccountNumber
        } else {
            payerNumber
        }

        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                loading = true
                mutableEvents.value = Event(PaymentUiState.Progress(true))
            }

            // These calls are not wrapped in Dispatchers.Default and run on the dispatcher of
            // viewModelScope.
            val authToken = getAuthTokenUseCase.getAuthToken()
            val response = getPaymentDistribUseCase.execute(
                authToken,
                Payment.DistribRequest(ls = resolvedPhone, amount = toWholeUnits(amount), uslsArray = prepaymentData?.usls?.filterIsInstance<CountersPreCalculationUsls>())
            )

            withContext(Dispatchers.Main) {
                loading = false
                mutableEvents.value = Event(PaymentUiState.Progress(false))
            }

            if (!response.result) {
                showError(
                    response.errorCode.toString(),
                    response.errorText ?: "Пожалуйста, попробуйте позднее."
                )
                return@launch
            }

            val distribData = response.data
            if (distribData == null) {
                showError("Произошла ошибка", "Пожалуйста, попробуйте позднее.")
                return@launch
            }

            // When the server returns fewer services than before, the missing ones come back with
            // zero amounts.
            distribData.paymentServices = mergeMerchantServices(distribData.paymentServices)

            // The list is emptied before any item is rebuilt, so an error below leaves it holding
            // only what was added so far.
            paymentServiceItems.clear()
            distribData.paymentServices.forEach { service ->
                val original = serviceMap[service.codeInBilling]
                // An item's merchants come from the server, or from the previous item with the
                // same code when the server sends none. The key is the first merchant, or the
                // previous key when that merchant is blank.
                val merchants = if (service.merchants.isNotEmpty()) {
                    service.merchants
                } else {
                    original?.payableMerchants?.toMutableList() ?: mutableListOf()
                }
                val firstMerchant = merchants.firstOrNull() ?: ""
                val merchantKey = if (firstMerchant.isBlank()) {
                    original?.payableMerchant ?: ""
                } else {
                    firstMerchant
                }
                // The distribution comes in kopecks, as the server sends it.
                val item = PaymentServiceItem(
                    codeInBilling = service.codeInBilling,
                    name = service.name.ifBlank { original?.name ?: "" },
                    amount = kopecksToRubleString(service.amount),
                    amountBills = kopecksToRubleString(service.amountWithBills),
                    oldAmount = original?.oldAmount ?: "",
                    oldAmountBills = original?.oldAmountBills ?: "",
                    nds = service.nds.ifBlank { original?.nds ?: "" },
                    payableMerchants = merchants,
                    payableMerchant = merchantKey,
                    selected = true
                )
                // Old amounts keep the values from the first load, and name and nds fall back to
                // the previous item when blank.
                paymentServiceItems.add(item)
            }

            if (paymentServiceItems.isEmpty()) {
                showError("Ошибка", "Нет доступных услуг для оплаты.")
                return@launch
            }

            // Only services that share the first service's merchant key stay selected. Example:
            // keys ["a", "b", "a"] give selected [true, false, true].
            paymentServiceItems.forEach { item ->
                item.selected = item.payableMerchantKey == paymentServiceItems[0].payableMerchantKey
            }

            val selectedItem = paymentServiceItems.firstOrNull { it.codeInBilling == "100" } ?: paymentServiceItems[0]

            initPaymentMethods(selectedItem)
            calculateTotalAmount()

            // No PaymentServicesData event is sent here; the UI sees the new items only through
            // the shared list instance that earlier events carried.
            withContext(Dispatchers.Main) {
                mutableEvents.value = Event(PaymentUiState.ShowModerUI(false))
            }

            withContext(Dispatchers.Main) {
                loading = false
                mutableEvents.value = Event(PaymentUiState.Progress(false))
            }
        }
    }

    /**
     * Builds the methods offered for the service's merchants: SBP first, then the payment app
     * (only when prepayment rules allow it), the digital rouble, then the server's methods and
     * saved cards. The first one becomes the selected method.
     */
    private fun initPaymentMethods(paymentItem: PaymentServiceItem) {
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                // Without a merchants response nothing is rebuilt, and no event or error is sent.
                val data = paymentData ?: return@withContext
                // The merchants are lowercased once; the first three checks also compare ignoring
                // case. Example: merchant "SBP_main" matches an sbpMerchants entry "sbp_main", so
                // SBP is added.
                val merchants = paymentItem.payableMerchants.map { it.lowercase() }
                paymentMethodList.clear()
                if (data.sbpMerchants.any { s -> merchants.any { m -> m.equals(s.merchant, ignoreCase = true) } }) paymentMethodList.add(sbpMethod)
                if (isPrepaymentEnabled && data.sberMerchants.any { s -> merchants.any { m -> m.equals(s.merchant, ignoreCase = true) } }) paymentMethodList.add(sberPayMethod)
                if (data.cbdcMerchants.any { s -> merchants.any { m -> m.equals(s.merchant, ignoreCase = true) } }) paymentMethodList.add(crMethod)
                // Server methods and saved cards are kept only when their lowercased merchant is
                // one of this service's merchants.
                data.paymentMethods?.forEach { method ->
                    if (method.getMerchantLowerCase() in merchants) paymentMethodList.add(method)
                }
                // paymentMethods is replaced in place, so index positions used by onCardDelete
                // refer to this order.
                paymentMethods.clear()
                paymentMethods.addAll(paymentMethodList)

                // Only billing code "100" keeps its methods for the autopay screen; any other
                // code clears them.
                paymentsModel.clearMethods()
                if (paymentItem.codeInBilling == "100") paymentsModel.merchantMethods.addAll(paymentMethodList)

                // The first method is the default selection. When no methods remain it is null
                // and no button event is posted.
                paymentMethodList.forEachIndexed { i, method -> method.selected = i == 0 }
                val defaultMethod = paymentMethods.firstOrNull()
                selectedPaymentMethod = defaultMethod

                val methods = paymentMethods.toMutableList()
                // merchantMethods is filled only for code "100", so any other code sends false
                // here.
                val recurrentVisible = paymentsModel.merchantMethods.any { it.type == "BANK" }
                // Set on the main thread one by one: of several values posted with postValue
                // before the main thread runs, only the last one reaches the observer.
                withContext(Dispatchers.Main) {
                    mutableEvents.value = Event(PaymentUiState.PaymentMethodsData(methods))
                    defaultMethod?.let { mutableEvents.value = Event(PaymentUiState.PaymentButtonVisibilityState(it)) }
                    mutableEvents.value = Event(PaymentUiState.RecurrentPayButtonVisibilityState(recurrentVisible))
                    mutableEvents.value = Event(PaymentUiState.ProgressBarService(false))
                }
                if (defaultMethod == null) showError("Произошла ошибка", "Нет доступных способов оплаты.")
            }
        }
    }

    /**
     * Rebuilds uslsDtos from the selected services and drops those whose whole amount and bills
     * are both zero or less. Returns whether the whole-unit total exceeds 9. Example: amounts 5
     * and 5 give 10, so true; 4 and 5 give 9, so false.
     */
    fun isUslsTotalAboveLimit(): Boolean {
        getUslsDtoList().clear()
        paymentServiceItems.filter { it.selected }.forEach { item ->
            Payment.UslsDto(
                title = item.name,
                codeInBilling = item.codeInBilling,
                amount = item.amountWhole,
                bills = item.amountBillsWhole,
                amountInRub = parseAmount(item.amount).toDouble(),
                billsInRub = parseAmount(item.amountBills).toDouble()
            ).apply {
                if (amount > 0 || bills > 0) {
                    uslsDtos.add(this)
                }
            }
        }
        // Only the whole-unit fields are summed; the rouble fields are sent but not counted.
        val total = getUslsDtoList().sumOf { it.amount + it.bills }
        return total > 9
    }

    fun hasSelectedPaymentService(): Boolean {
        return paymentServiceItems.any { it.selected }
    }

    /**
     * Hands a fixed portal address to the download helper with the given context.
     */
    fun openPaymentPage(context: Context) {
        download(context, "https://portal.example/lk_auth/pay.php")
    }

    // Keeps every service of the previous response; services missing from the new one get zero amounts.
    private fun mergeMerchantServices(fetchedServices: List<MerchantService>): List<MerchantService> {
        val previousServices = previousPaymentData?.paymentServices ?: emptyList()
        // Merging happens only when there is a previous list and the new one is shorter. Example:
        // previous codes 100, 200, 300 and fetched 100, 400 give 100 (fetched), 200 and 300 with
        // amounts "0", then 400 appended. A fetched list of equal or greater size is returned
        // unchanged.
        if (previousServices.isNotEmpty() && fetchedServices.size < previousServices.size) {
            val fetchedMap = fetchedServices.associateBy { it.codeInBilling }
            val fetchedKeys = previousServices.map { it.codeInBilling }.toSet()
            val result = previousServices.map { prev ->
                fetchedMap[prev.codeInBilling] ?: prev.copy(amount = "0", amountWithBills = "0")
            }.toMutableList()
            fetchedServices.filter { it.codeInBilling !in fetchedKeys }.forEach { result.add(it) }
            return result
        }
        return fetchedServices
    }

    /**
     * Sums the amount and bills of the selected services as BigDecimal, and toPlainString keeps
     * the labels free of exponent notation. The index field carries the count of all services,
     * selected or not.
     */
    private fun calculateTotalAmount() {
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                var totalAmount = BigDecimal.ZERO
                var totalBills = BigDecimal.ZERO
                paymentServiceItems.forEach { item ->
                    if (item.selected) {
                        totalAmount = totalAmount.add(parseAmount(item.amount))
                        totalBills = totalBills.add(parseAmount(item.amountBills))
                    }
                }
                val total = Event<PaymentUiState>(PaymentUiState.TotalAmountData(true, paymentServiceItems.size, TotalAmountLabel(totalAmount.toPlainString(), totalBills.toPlainString())))
                withContext(Dispatchers.Main) { mutableEvents.value = total }
            }
        }
    }

    /**
     * Collects the trimmed, lowercased, non-empty merchants together with the merchant key; the
     * set drops duplicates such as a key equal to a merchant.
     */
    private fun getSearchKeywords(paymentItem: PaymentServiceItem): MutableSet<String> {
        return (paymentItem.payableMerchants.map { it.trim().lowercase() }.filter { it.isNotEmpty() }.toMutableSet()).apply {
            val key = paymentItem.payableMerchantKey.trim().lowercase()
            if (key.isNotEmpty()) {
                add(key)
            }
        }
    }

    /**
     * Drops the selected method and the shown methods when the view model is destroyed; the other
     * lists keep their contents.
     */
    override fun onCleared() {
        super.onCleared()
        selectedPaymentMethod = null
        paymentMethods.clear()
    }

    /**
     * postValue lets coroutines on Dispatchers.Default report errors. Several posts made before
     * the main thread runs reach the observer as only the last one.
     */
    override fun showError(code: String?, message: String?) {
        messages.postValue(Event(ErrorState.Failure(code, message)))
    }

    sealed class PaymentState {
        data class Loading(val loading: Boolean = false) : PaymentState()
        data class Data(val items: List<Any>) : PaymentState()
    }

    sealed class ValidationState {
        data class PaymentServiceState(var isValid: Boolean = false) : ValidationState()
        data class AmountState(var isValid: Boolean = false) : ValidationState()
    }

    /**
     * The states sent on events, each one wrapped in Event. PaymentServicesData and
     * PaymentServicesModifiedData may carry the live paymentServiceItems list.
     */
    sealed class PaymentUiState {
        data class Progress(val loading: Boolean) : PaymentUiState()
        data class BalanceTitle(val value: String) : PaymentUiState()
        data class PaymentServicesData(val showModern: Boolean, val items: List<PaymentServiceItem>) : PaymentUiState()
        data class ProgressBarService(val show: Boolean) : PaymentUiState()
        data class ShowModerUI(val show: Boolean) : PaymentUiState()
        data class TotalAmountData(val showModern: Boolean, val index: Int, val data: TotalAmountLabel) : PaymentUiState()
        data class PaymentServicesModifiedData(val showModern: Boolean, val items: List<PaymentServiceItem>) : PaymentUiState()
        data class PaymentMethodsData(val items: List<MerchantPaymentMethod>) : PaymentUiState()
        data class MethodsModifiedData(val items: List<MerchantPaymentMethod>) : PaymentUiState()
        data class RecurrentPayButtonVisibilityState(val showRecurrentPaymentView: Boolean) : PaymentUiState()
        data class PayButtonVisibilityState(val showDefaultPaymentView: Boolean = false) : PaymentUiState()
        data class PaymentButtonVisibilityState(val method: MerchantPaymentMethod) : PaymentUiState()
        data class RemoveCardData(val position: Int = 0) : PaymentUiState()
        data class PayForFriendButtonVisibilityState(val showPayForFriendButton: Boolean) : PaymentUiState()
        data class DefaultPaymentViewEnableState(val enable: Boolean = false) : PaymentUiState()
        data class PaymentLinkData(val paymentLink: String) : PaymentUiState()
        data class SBPData(val paymentLink: String) : PaymentUiState()
        /**
         * The package and language are defaults; the view model fills only the first four fields.
         */
        data class SberPayData(
            val apiKey: String,
            val merchantLogin: String,
            val bankInvoiceId: String,
            val orderNumber: String,
            val appPackage: String = "ru.mirefen.mobile",
            val language: String = "ru"
        ) : PaymentUiState()
        data class AvailableReceiptsData(val items: List<ReceiptDateItem>) : PaymentUiState()
        data class Error(val showError: Boolean, val errorText: String? = null) : PaymentUiState()
    }
}

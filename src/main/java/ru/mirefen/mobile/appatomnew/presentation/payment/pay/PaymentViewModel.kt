package ru.mirefen.mobile.appatomnew.presentation.payment.pay

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.data.remote.model.Payment
import ru.mirefen.mobile.appatomnew.domain.common.BaseViewModel
import ru.mirefen.mobile.appatomnew.domain.entity.CountersPreCalculationData
import ru.mirefen.mobile.appatomnew.domain.entity.MerchantPaymentData
import ru.mirefen.mobile.appatomnew.domain.entity.MerchantPaymentMethod
import ru.mirefen.mobile.appatomnew.domain.entity.MerchantPaymentServiceData
import ru.mirefen.mobile.appatomnew.domain.entity.MerchantService
import ru.mirefen.mobile.appatomnew.domain.entity.PaymentServiceItem
import ru.mirefen.mobile.appatomnew.domain.entity.TotalAmountLabel
import ru.mirefen.mobile.appatomnew.domain.entity.parseAmount
import ru.mirefen.mobile.appatomnew.domain.entity.toWholeUnits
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

    private val paymentMethods = mutableListOf<MerchantPaymentMethod>()

    private val paymentServiceItems = mutableListOf<PaymentServiceItem>()

    private val paymentMethodList = mutableListOf<MerchantPaymentMethod>()

    private val pendingItems = mutableListOf<PaymentServiceItem>()

    private val availableReceipts = mutableListOf<Any>()

    private var prepaymentData: CountersPreCalculationData? =
        PrepaymentData.getCurrentData()

    private val bankList = mutableListOf<Any>()

    private val uslsDtos: MutableList<Payment.UslsDto> = mutableListOf()

    private val sberPayMethod = MerchantPaymentMethod(
        name = "SBERATOM",
        type = "SBERATOM",
        bankId = "SBERATOM",
        iconResName = "SberPay",
        isSelected = false
    )
    private val sbpMethod = MerchantPaymentMethod(
        name = "SBP",
        type = "sbp",
        bankId = "SBP",
        iconResName = "Система Быстрых Платежей",
        isSelected = false
    )
    private val crMethod = MerchantPaymentMethod(
        name = "CR",
        type = "CBDC_SBER",
        bankId = "CBDC",
        iconResName = "Оплата цифровым рублем",
        isSelected = false
    )

    private var isPrepaymentEnabled: Boolean = false
    private var contractNumber: String? = null
    private var accountNumber: String? = null
    private var paymentDescription: String? = null
    private var selectedPaymentMethod: MerchantPaymentMethod? = null
    private var paymentData: MerchantPaymentData? = null
    private var previousPaymentData: MerchantPaymentData? = null
    private var isAmountConfirmed: Boolean? = null

    private var payerName: String = ""
    private var payerNumber: String = ""
    private var payerEmail: String = ""
    private var payerPhone: String = ""
    private var paymentDate: String = ""

    private val mutableEvents = MutableLiveData<Event<PaymentUiState>>()
    val events: LiveData<Event<PaymentUiState>> = mutableEvents

    private val mutableErrors = MutableLiveData<Any>()
    private val errors: LiveData<Any> = mutableErrors

    override fun loadPaymentMerchants(isPersonal: Boolean) {
        // Guards against overlapping merchant loads; isLoading is set inside the coroutine below.
        if (isLoading) return

        viewModelScope.launch {
            // This only launches a collector and returns. isPrepaymentEnabled changes whenever
            // PrepaymentData emits, so later method filtering sees whatever value has arrived by
            // then.
            checkPrepayment()
            // LiveData.value must be set on the main thread; code running on Default uses
            // postValue instead.
            withContext(Dispatchers.Main) {
                isLoading = true
                mutableEvents.value = Event(PaymentUiState.Progress(isLoading))
            }

            withContext(Dispatchers.Default) {
                val merchantsResponse = getPaymentMerchantsUseCase.execute(
                    getAuthTokenUseCase.getAuthToken(),
                    payerNumber
                )

                if (merchantsResponse.result) {
                    val serverData = merchantsResponse.data as MerchantPaymentData
                    // Kept so that mergeMerchantServices can restore services that a later
                    // distribution omits.
                    previousPaymentData = serverData
                    paymentData = serverData
                    // Enables onAmountConfirmed; it stays null until a merchant load succeeds.
                    isAmountConfirmed = true

                    showBalanceTitle()

                    val newPaymentServiceItems = mutableListOf<PaymentServiceItem>()

                    serverData.paymentServices.forEach {
                        // amount and amountBills both take the service amount, and both whole
                        // fields take amountWithBills. The key is the first merchant, or "" when
                        // there is none.
                        val item = PaymentServiceItem(
                            codeInBilling = it.codeInBilling,
                            name = it.name,
                            amount = it.amount,
                            amountWhole = it.amountWithBills,
                            amountBills = it.amount,
                            amountBillsWhole = it.amountWithBills,
                            nds = it.nds,
                            payableMerchantKey = it.merchants.firstOrNull().orEmpty(),
                            payableMerchants = it.merchants.toMutableList(),
                            isSelected = true
                        )
                        newPaymentServiceItems.add(item)
                    }

                    paymentServiceItems.apply {
                        clear()
                        addAll(newPaymentServiceItems)
                    }

                    // The event carries paymentServiceItems itself, not a copy. Later changes to
                    // the list are visible to whoever holds the event's items.
                    mutableEvents.postValue(Event(PaymentUiState.PaymentServicesData(isPersonal, paymentServiceItems)))

                    if (paymentServiceItems.isNotEmpty()) {
                        // Payment methods are filtered for the first service only.
                        filterPaymentMethods(paymentServiceItems[0], isPersonal)
                    }

                    isLoading = false
                    mutableEvents.postValue(Event(PaymentUiState.Progress(isLoading)))
                } else {
                    isLoading = false
                    mutableEvents.postValue(Event(PaymentUiState.Progress(isLoading)))
                    showError(
                        merchantsResponse.errorCode.toString(),
                        merchantsResponse.errorText ?: "Пожалуйста, попробуйте позднее."
                    )
                }
            }
        }
    }

    override suspend fun showBalanceTitle() {
        // With payerNumber "12345" and payerName "A" the title is "12345 / A"; with an empty name
        // it is just "12345".
        val title = if (payerName.length > 0) "$payerNumber / $payerName" else payerNumber
        withContext(Dispatchers.Main) {
            mutableEvents.value = Event(PaymentUiState.BalanceTitle(title))
        }
    }

    private fun filterPaymentMethods(paymentItem: PaymentServiceItem, isPersonal: Boolean) {
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                pendingItems.clear()
                // A non-"100" item contributes only itself. A "100" item pulls in every item
                // sharing its merchant key plus every other "100" item.
                if (paymentItem.codeInBilling != "100") {
                    paymentServiceItems.find { it.payableMerchantKey == paymentItem.payableMerchantKey }
                        ?.let {
                            pendingItems.add(paymentItem)
                        }
                } else {
                    paymentServiceItems.forEach {
                        if (it.payableMerchantKey == paymentItem.payableMerchantKey || it.codeInBilling == "100") {
                            pendingItems.add(it)
                        }
                    }
                }

                paymentMethods.clear()

                // A method is kept when one of the pending items lists its name as a merchant.
                // "100" items also admit the CR method here.
                paymentMethodList.forEach { method ->
                    pendingItems.forEach {
                        if (method.name in it.payableMerchants || ("100" == it.codeInBilling && method.name == "CR")) {
                            paymentMethods.add(method)
                        }
                    }
                }

                // SberPay stays only when prepayment rules allow it. SBP and CR never remain in
                // paymentMethods, because remove() drops the first element equal to these fixed
                // instances.
                if (!isPrepaymentEnabled) {
                    paymentMethods.remove(sberPayMethod)
                }

                paymentMethods.remove(sbpMethod)
                paymentMethods.remove(crMethod)
            }
        }
    }

    fun setContractNumber(contract: String?) {
        contractNumber = contract
    }

    fun setAccountNumber(account: String?) {
        accountNumber = account
    }

    override fun setPaymentDate(date: String) {
        paymentDate = date
    }

    override fun setPayerName(name: String) {
        payerName = name
    }

    override fun setPayerNumber(number: String) {
        payerNumber = number
    }

    override fun setPayerEmail(email: String) {
        payerEmail = email
    }

    override fun setPayerPhone(phone: String) {
        payerPhone = phone
    }

    fun setPaymentDescription(description: String?) {
        paymentDescription = description
    }

    fun prepareUslsPaymentParamAfterAmountEdited(paymentItem: PaymentServiceItem) {
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                mutableEvents.postValue(Event(PaymentUiState.PaymentServicesModifiedData(true, paymentServiceItems)))
                calculateTotalAmount()
            }
        }
    }

    fun initSelectedPaymentMethods(selectedPaymentMethod: MerchantPaymentMethod) {
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                // Matching is by type, so the stored method is the instance from paymentMethods,
                // not the argument.
                paymentMethods.find { it.type == selectedPaymentMethod.type }?.let {
                    this@PaymentViewModel.selectedPaymentMethod = it
                    mutableEvents.postValue(Event(PaymentUiState.PaymentButtonVisibilityState(it)))
                    mutableEvents.postValue(Event(PaymentUiState.MethodsModifiedData(paymentMethods)))
                }
            }
        }
    }

    private fun checkPrepayment() {
        viewModelScope.launch {
            // collect suspends for as long as the flow stays active, and each call of this method
            // adds another collector in viewModelScope.
            PrepaymentData.getData().collect(object : FlowCollector<CountersPreCalculationData?> {
                override suspend fun emit(value: CountersPreCalculationData?) {
                    prepaymentData = value
                    // A null emission clears prepaymentData but leaves isPrepaymentEnabled at its
                    // last value.
                    value?.let {
                        isPrepaymentEnabled = it.rules.prepayment
                    }
                }
            })
        }
    }

    fun runDefaultPaymentFlow(useRecurrentPayment: Boolean) {
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                val response = getDefaultPaymentLinkUseCase.execute(
                    getAuthTokenUseCase.getAuthToken(),
                    payerNumber,
                    payerName,
                    payerEmail,
                    payerPhone,
                    paymentDate,
                    getUslsDtoList(),
                    useRecurrentPayment
                )
                if (response.result) {
                    // A successful response is expected to carry a Payment.Link; a missing value
                    // becomes an empty link.
                    val linkData = response.data as Payment.Link
                    mutableEvents.postValue(Event(PaymentUiState.PaymentLinkData(linkData.value.orEmpty())))
                } else {
                    showError(
                        response.errorCode.toString(),
                        response.errorText ?: "Пожалуйста, попробуйте позднее."
                    )
                }
            }
        }
    }

    fun runSberPayPaymentFlow(appVersion: String) {
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                val response = getSberPayLinkUseCase.execute(
                    getAuthTokenUseCase.getAuthToken(),
                    payerNumber,
                    payerPhone,
                    getUslsDtoList()
                )
                if (response.result) {
                    val sberPayData = response.data as PaymentUiState.SberPayData
                    mutableEvents.postValue(Event(sberPayData))
                } else {
                    showError(
                        response.errorCode.toString(),
                        response.errorText ?: "Пожалуйста, попробуйте позднее."
                    )
                }
            }
        }
    }

    fun runSBPPaymentFlow() {
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                val response = getSBPLinkUseCase.execute(
                    getAuthTokenUseCase.getAuthToken(),
                    payerNumber,
                    payerEmail,
                    payerPhone,
                    getUslsDtoList()
                )
                if (response.result) {
                    val linkData = response.data as Payment.Link
                    mutableEvents.postValue(Event(PaymentUiState.SBPData(linkData.value.orEmpty())))
                } else {
                    showError(
                        response.errorCode.toString(),
                        response.errorText ?: "Пожалуйста, попробуйте позднее."
                    )
                }
            }
        }
    }

    fun runCRPaymentFlow() {
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                val response = getCRLinkUseCase.execute(
                    getAuthTokenUseCase.getAuthToken(),
                    payerNumber,
                    getUslsDtoList()
                )
                if (response.result) {
                    val linkData = response.data as Payment.Link
                    mutableEvents.postValue(Event(PaymentUiState.PaymentLinkData(linkData.value.orEmpty())))
                } else {
                    showError(
                        response.errorCode.toString(),
                        response.errorText ?: "Пожалуйста, попробуйте позднее."
                    )
                }
            }
        }
    }

    override fun loadAvailableReceipts() {
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                val response = getAvailableReceiptsUseCase.execute(
                    getAuthTokenUseCase.getAuthToken(),
                    payerNumber
                )
                if (response.result) {
                    availableReceipts.clear()
                    // An empty result still clears the cached receipts but posts no event.
                    availableReceipts.addAll(response.data?.data.orEmpty())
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

    fun getContractNumber(): String? {
        return contractNumber
    }

    fun getAccountNumber(): String? {
        return accountNumber
    }

    fun getPaymentDescription(): String? {
        return paymentDescription
    }

    private fun getUslsDtoList(): MutableList<Payment.UslsDto> {
        return uslsDtos
    }

    fun getDefaultMethodId(): String? {
        // The default comes from the full method list's own isSelected flag, not from the filtered
        // paymentMethods.
        return paymentMethodList.firstOrNull { it.isSelected }?.type
    }

    override fun updateSelectedPaymentMethods(selectedPaymentMethod: MerchantPaymentMethod, paymentItemCount: Int) {
        // Selecting the method already selected, compared by name, does nothing.
        if (this.selectedPaymentMethod?.name == selectedPaymentMethod.name) return

        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                paymentMethods.find { it.type == selectedPaymentMethod.type }?.let {
                    this@PaymentViewModel.selectedPaymentMethod = it
                    mutableEvents.postValue(Event(PaymentUiState.PaymentButtonVisibilityState(it)))
                }
            }
        }
    }

    override fun onCardDelete(selectedPaymentMethod: MerchantPaymentMethod) {
        // Card deletion is skipped while a load is in progress.
        if (isLoading) return

        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                // The index is found by bankId before deletion and reused after the call.
                // RemoveCardData passes it so the UI can remove the same row.
                val index = paymentMethods.indexOfFirst { it.bankId == selectedPaymentMethod.bankId }
                if (index == -1) return@withContext

                val deleteResponse = deleteCardUseCase.execute(
                    getAuthTokenUseCase.getAuthToken(),
                    selectedPaymentMethod
                )
                if (deleteResponse.result) {
                    paymentMethods.removeAt(index)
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
     * Only items sharing the tapped item's merchant key are toggled. Methods are rebuilt only when
     * an item's selection actually changes.
     */
    fun onPaymentServiceItemSelected(paymentItem: PaymentServiceItem, isSelected: Boolean) {
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                paymentServiceItems.forEach { item ->
                    if (paymentItem.payableMerchantKey == item.payableMerchantKey) {
                        if (item.isSelected != isSelected) {
                            pendingItems.clear()

                            if (item.codeInBilling != "100") {
                                paymentServiceItems.find { it.payableMerchantKey == item.payableMerchantKey }?.let {
                                    pendingItems.add(item)
                                }
                            } else {
                                paymentServiceItems.forEach { service ->
                                    if (service.payableMerchantKey == item.payableMerchantKey || service.codeInBilling == "100") {
                                        pendingItems.add(service)
                                    }
                                }
                            }

                            paymentMethods.clear()

                            paymentMethodList.forEach { method ->
                                pendingItems.forEach { service ->
                                    if (method.name in service.payableMerchants || ("100" == service.codeInBilling && method.type == "CBDC_SBER")) {
                                        paymentMethods.add(method)
                                    }
                                }
                            }

                            if (!isPrepaymentEnabled) {
                                paymentMethods.remove(sberPayMethod)
                            }

                            paymentMethods.remove(sbpMethod)
                            paymentMethods.remove(crMethod)
                        }
                        item.isSelected = isSelected
                    }
                }
                mutableEvents.postValue(Event(PaymentUiState.PaymentServicesModifiedData(true, paymentServiceItems)))
                // This posts the list again and recalculates the total on a separate coroutine.
                prepareUslsPaymentParamAfterAmountEdited(paymentItem)
            }
        }
    }

    /**
     * Ignored until a merchant load has succeeded and set isAmountConfirmed, and ignored for a
     * null amount.
     */
    fun onAmountConfirmed(amount: String?) {
        if (isAmountConfirmed != true) return
        if (amount == null) return

        // This is a snapshot of the items before distribution, keyed by billing code, and it fills
        // blanks in the new response. With duplicate codes, the last item wins.
        val serviceMap = paymentServiceItems.associateBy { it.codeInBilling }
        // A blank payer number falls back to the account's default phone for the distribution
        // request.
        val resolvedPhone = if (payerNumber.isBlank()) {
            accountsModel.getDefaultPhone()
        } else {
            payerNumber
        }

        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                isLoading = true
                mutableEvents.value = Event(PaymentUiState.Progress(true))
            }

            val authToken = getAuthTokenUseCase.getAuthToken()
            val response = getPaymentDistribUseCase.execute(
                authToken,
                Payment.DistribRequest(payerPhone = resolvedPhone, amount = amount.toWholeUnits(), usls = prepaymentData?.usls)
            )

            // Progress is cleared before the result is checked, so the error returns below do not
            // leave the spinner on.
            withContext(Dispatchers.Main) {
                isLoading = false
                mutableEvents.value = Event(PaymentUiState.Progress(false))
            }

            if (!response.result) {
                showError(
                    response.errorCode.toString(),
                    response.errorText ?: "Пожалуйста, попробуйте позднее."
                )
                return@launch
            }

            // A successful response with null data is still reported as an error.
            val distribData = response.data as MerchantPaymentServiceData?
            if (distribData == null) {
                showError("Произошла ошибка", "Пожалуйста, попробуйте позднее.")
                return@launch
            }

            // Services absent from the distribution keep their place with zero amounts instead of
            // vanishing from the list.
            distribData.paymentServices = mergeMerchantServices(distribData.paymentServices)

            paymentServiceItems.clear()
            distribData.paymentServices.forEach { service ->
                val original = serviceMap[service.codeInBilling]
                // Merchants come from the new service, else from the matching original item, else
                // stay empty. The key is the first merchant, else the original's payableMerchant,
                // else "".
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
                val item = PaymentServiceItem(
                    codeInBilling = service.codeInBilling,
                    name = service.name.ifBlank { original?.name ?: "" },
                    amount = service.amount,
                    amountWhole = service.amountWithBills,
                    amountBills = service.amount,
                    amountBillsWhole = service.amountWithBills,
                    nds = service.nds.ifBlank { original?.nds ?: "" },
                    payableMerchants = merchants,
                    payableMerchantKey = merchantKey,
                    isSelected = true
                )
                paymentServiceItems.add(item)
            }

            // An empty distribution ends here with an error, before any method or total update.
            if (paymentServiceItems.isEmpty()) {
                showError("Ошибка", "Нет доступных услуг для оплаты.")
                return@launch
            }

            // Only items sharing the first item's merchant key start selected; all others are
            // deselected.
            paymentServiceItems.forEach { item ->
                item.isSelected = item.payableMerchantKey == paymentServiceItems[0].payableMerchantKey
            }

            // Methods are built for the "100" item when one exists, otherwise for the first item.
            val selectedItem = paymentServiceItems.firstOrNull { it.codeInBilling == "100" } ?: paymentServiceItems[0]

            initPaymentMethods(selectedItem)
            calculateTotalAmount()

            // Hides the moderation UI, then clears progress a second time after the method and
            // total updates have been launched.
            withContext(Dispatchers.Main) {
                mutableEvents.value = Event(PaymentUiState.ShowModerUI(false))
            }

            withContext(Dispatchers.Main) {
                isLoading = false
                mutableEvents.value = Event(PaymentUiState.Progress(false))
            }
        }
    }

    private fun initPaymentMethods(paymentItem: PaymentServiceItem) {
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                pendingItems.clear()
                if (paymentItem.codeInBilling != "100") {
                    paymentServiceItems.find { it.payableMerchantKey == paymentItem.payableMerchantKey }?.let {
                        pendingItems.add(paymentItem)
                    }
                } else {
                    paymentServiceItems.forEach { item ->
                        if (item.payableMerchantKey == paymentItem.payableMerchantKey || item.codeInBilling == "100") {
                            pendingItems.add(item)
                        }
                    }
                }

                paymentMethods.clear()

                paymentMethodList.forEach { method ->
                    pendingItems.forEach { item ->
                        if (method.name in item.payableMerchants || ("100" == item.codeInBilling && method.type == "CBDC_SBER")) {
                            paymentMethods.add(method)
                        }
                    }
                }

                paymentMethods.remove(sbpMethod)
                paymentMethods.remove(crMethod)

                if (!isPrepaymentEnabled) {
                    paymentMethods.remove(sberPayMethod)
                }

                // An item already flagged isSelected wins, otherwise the first method is used.
                // When no methods remain this is null and no button event is posted.
                val defaultMethod = paymentMethods.find { it.isSelected } ?: paymentMethods.firstOrNull()
                selectedPaymentMethod = defaultMethod

                mutableEvents.postValue(Event(PaymentUiState.PaymentMethodsData(paymentMethods)))
                defaultMethod?.let {
                    mutableEvents.postValue(Event(PaymentUiState.PaymentButtonVisibilityState(it)))
                }
                mutableEvents.postValue(Event(PaymentUiState.ProgressBarService(false)))
            }
        }
    }

    /**
     * Rebuilds uslsDtos from the selected items and returns true when the sum of amount and bills
     * over them exceeds 9. For example, amounts 5 and 3 with bills 1 give 9, so the result is
     * false. The run*PaymentFlow methods send this same list, so call this first or they send
     * whatever was built last.
     */
    fun isUslsTotalAboveLimit(): Boolean {
        getUslsDtoList().clear()
        paymentServiceItems.filter { it.isSelected }.forEach { item ->
            Payment.UslsDto(
                usl = item.name,
                uslCode = item.codeInBilling,
                amount = item.amountWhole,
                bills = item.amountBillsWhole,
                amountWholeValue = item.amount.parseAmount().toDouble(),
                amountBillsWholeValue = item.amountBills.parseAmount().toDouble()
            ).apply {
                // Rows with zero amount and zero bills are left out, so they never reach the
                // payment request or the total.
                if (amount > 0 || bills > 0) {
                    uslsDtos.add(this)
                }
            }
        }
        val total = getUslsDtoList().sumOf { it.amount + it.bills }
        return total > 9
    }

    fun hasSelectedPaymentService(): Boolean {
        return paymentServiceItems.any { it.isSelected }
    }

    fun openPaymentPage(context: Context) {
        download(context, "https://portal.example/lk_auth/pay.php")
    }

    // Keeps every service of the previous response; services missing from the new one get zero amounts.
    private fun mergeMerchantServices(fetchedServices: List<MerchantService>): List<MerchantService> {
        // Merging applies only when fewer services come back than were loaded before; otherwise
        // the fetched list is returned unchanged. For example, previous A, B, C and fetched A(50),
        // D give A(50), B(0), C(0), D.
        val previousServices = previousPaymentData?.paymentServices ?: emptyList()
        if (previousServices.isNotEmpty() && fetchedServices.size < previousServices.size) {
            val fetchedMap = fetchedServices.associateBy { it.codeInBilling }
            val fetchedKeys = previousServices.map { it.codeInBilling }.toSet()
            val result = previousServices.map { prev ->
                fetchedMap[prev.codeInBilling] ?: prev.copy(amount = "0", amountWithBills = "0")
            }.toMutableList()
            // Fetched services whose code was not among the previous ones are appended after the
            // previous order.
            fetchedServices.filter { it.codeInBilling !in fetchedKeys }.forEach { result.add(it) }
            return result
        }
        return fetchedServices
    }

    /**
     * BigDecimal keeps decimal sums exact, so "0.10" plus "0.20" gives "0.30". toPlainString
     * prints the result without exponent notation.
     */
    private fun calculateTotalAmount() {
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                var totalAmount = BigDecimal.ZERO
                var totalBills = BigDecimal.ZERO
                paymentServiceItems.forEach { item ->
                    if (item.isSelected) {
                        totalAmount = totalAmount.add(item.amount.parseAmount())
                        totalBills = totalBills.add(item.amountBills.parseAmount())
                    }
                }
                // index carries the count of all items, not only the selected ones.
                mutableEvents.postValue(Event(PaymentUiState.TotalAmountData(true, paymentServiceItems.size, TotalAmountLabel(totalAmount.toPlainString(), totalBills.toPlainString()))))
            }
        }
    }

    /**
     * Merchant names and the key are trimmed and lowercased, and blanks are dropped. The set
     * removes duplicates, so the key is not added twice.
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
     * Drops the selected method and filtered methods when the ViewModel is destroyed.
     */
    override fun onCleared() {
        super.onCleared()
        selectedPaymentMethod = null
        paymentMethods.clear()
    }

    override fun showError(code: String, message: String) {
        // Errors go through messages from BaseViewModel; mutableErrors is never written here.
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
         * SberPayData defaults to this package and Russian unless the response sets them.
         */
        data class SberPayData(
            val apiKey: String,
            val merchantLogin: String,
            val bankInvoiceId: String,
            val orderNumber: String,
            val appPackage: String = "ru.mirefen.mobile",
            val language: String = "ru"
        ) : PaymentUiState()
        data class AvailableReceiptsData(val items: List<Any>) : PaymentUiState()
        data class Error(val showError: Boolean, val errorText: String? = null) : PaymentUiState()
    }
}

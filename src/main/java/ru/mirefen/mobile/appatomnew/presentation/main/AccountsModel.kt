package ru.mirefen.mobile.appatomnew.presentation.main

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.mirefen.mobile.appatomnew.data.local.AccountCache
import ru.mirefen.mobile.appatomnew.data.local.AccountCacheSnapshot
import ru.mirefen.mobile.appatomnew.data.local.CachedAccount
import ru.mirefen.mobile.appatomnew.domain.entity.AccountData
import ru.mirefen.mobile.appatomnew.domain.entity.AccountListItem

/**
 * The accounts of the signed-in user, shared by every screen: the account list, the details loaded
 * per account with their load status, the selected account and the list status. Each session
 * (token) restores its last state from [accountCache], and every change is written back to it.
 */
class AccountsModel(
    private val accountCache: AccountCache,
    private val log: (String) -> Unit = {},
) {
    private var owner: String? = null
    private var items: List<AccountListItem> = emptyList()
    private val details = mutableMapOf<String, CachedAccount>()
    private val detailsStatuses = mutableMapOf<String, AccountDetailsStatus>()
    private var status = AccountListStatus.RESTORING
    private val mutableVersion = MutableStateFlow(0L)
    private val mutableCurrentAccount = MutableStateFlow<AccountData?>(null)

    /** Changes on every change of the list, the details, the selection or a status. */
    val accountListVersion: StateFlow<Long> = mutableVersion.asStateFlow()

    /** Grows with each [beginSession] and [reset]; loads started for an older session are dropped. */
    @Volatile
    var activeSessionVersion = 0L
        private set

    /** Blank while no account is selected. */
    @Volatile
    var selectedAccountNumber = ""
        private set

    /** Data of the selected account: its details once loaded, else its list entry. */
    val currentAccount: StateFlow<AccountData?> = mutableCurrentAccount.asStateFlow()

    /** Starts a session for [token], restoring the cached accounts of that token on a new owner. */
    @Synchronized
    fun beginSession(token: String): Long {
        activeSessionVersion += 1
        if (owner != token) {
            owner = token
            val snapshot = accountCache.loadSnapshot(token)
            items = snapshot?.accounts.orEmpty()
            details.clear()
            detailsStatuses.clear()
            snapshot?.details?.forEach { (number, cached) ->
                details[number] = cached
                detailsStatuses[number] = AccountDetailsStatus.READY
            }
            selectedAccountNumber = snapshot?.selected.orEmpty()
            status = AccountListStatus.RESTORING
            log("session_restored count=${items.size}")
        }
        changed(save = false)
        return activeSessionVersion
    }

    /** The accounts in list order, each with its details where loaded. */
    @Synchronized
    fun accounts(): List<AccountData> = items.map { accountData(it) }

    @Synchronized
    fun replaceAccounts(list: List<AccountListItem>) {
        items = list.toList()
        val numbers = items.map { it.accountNumber }.toSet()
        details.keys.retainAll(numbers)
        detailsStatuses.keys.retainAll(numbers)
        // A selection that left the list moves to the main account, else to the first one.
        if (selectedAccountNumber !in numbers) {
            selectedAccountNumber = (items.firstOrNull { it.mainLs == AccountData.MAIN_LS } ?: items.firstOrNull())
                ?.accountNumber.orEmpty()
        }
        status = AccountListStatus.READY
        log("accounts_replaced count=${items.size}")
        changed()
    }

    /** Drops an unbound account at once, before the reloaded list arrives. */
    @Synchronized
    fun removeAccount(number: String) {
        if (items.none { it.accountNumber == number }) return
        replaceAccounts(items.filter { it.accountNumber != number })
    }

    /** Shows the new name of a renamed account in the list and in its details. */
    @Synchronized
    fun updateAccountName(name: String, number: String) {
        items = items.map { if (it.accountNumber == number) it.copy(accountName = name) else it }
        // extras is no constructor property, so copy leaves it empty: the copy takes it over.
        details[number]?.let { details[number] = it.copy(data = it.data.copy(accountName = name).apply { extras = it.data.extras }) }
        changed()
    }

    /** Selects an account of the list; other numbers are ignored. */
    @Synchronized
    fun selectAccount(number: String) {
        if (number == selectedAccountNumber || items.none { it.accountNumber == number }) return
        selectedAccountNumber = number
        changed()
    }

    @Synchronized
    fun listStatus(): AccountListStatus = status

    @Synchronized
    fun setStatus(status: AccountListStatus) {
        this.status = status
        changed(save = false)
    }

    @Synchronized
    fun detailsStatus(number: String): AccountDetailsStatus =
        detailsStatuses[number] ?: AccountDetailsStatus.NOT_LOADED

    @Synchronized
    fun markAccountDetailsLoading(number: String) {
        detailsStatuses[number] = AccountDetailsStatus.LOADING
        changed(save = false)
    }

    /** The last load failed; details loaded before, if any, stay shown. */
    @Synchronized
    fun invalidateAccountDetails(number: String) {
        detailsStatuses[number] = AccountDetailsStatus.ERROR
        changed(save = false)
    }

    @Synchronized
    fun applyAccountDetails(data: AccountData) {
        if (items.none { it.accountNumber == data.accountNumber }) return
        details[data.accountNumber] = CachedAccount(data, System.currentTimeMillis())
        detailsStatuses[data.accountNumber] = AccountDetailsStatus.READY
        changed()
    }

    /** Forgets the accounts of the session and their cache, e.g. on logout or a new token. */
    @Synchronized
    fun reset() {
        activeSessionVersion += 1
        owner = null
        items = emptyList()
        details.clear()
        detailsStatuses.clear()
        selectedAccountNumber = ""
        paymentAmount = ""
        status = AccountListStatus.RESTORING
        accountCache.saveSnapshot(null)
        log("accounts_reset")
        changed(save = false)
    }

    private fun accountData(item: AccountListItem): AccountData =
        details[item.accountNumber]?.data
            ?: AccountData(id = item.id, accountNumber = item.accountNumber, accountName = item.accountName, mainLs = item.mainLs)

    private fun changed(save: Boolean = true) {
        mutableCurrentAccount.value = items.firstOrNull { it.accountNumber == selectedAccountNumber }?.let { accountData(it) }
        mutableVersion.value += 1
        val owner = owner ?: return
        if (save) {
            accountCache.saveSnapshot(AccountCacheSnapshot(1, owner, items, details.toMap(), selectedAccountNumber.ifBlank { null }))
        }
    }

    // Counters: the amount due that the readings' pre-payment calculation gave for the selected account
    @Volatile
    private var paymentAmount = ""

    fun setPaymentAmount(amount: String) {
        paymentAmount = amount
    }

    /** Shows a newly bound account at once, before the reloaded list arrives. */
    @Synchronized
    fun addAccount(data: AccountData) {
        if (items.any { it.accountNumber == data.accountNumber }) return
        replaceAccounts(items + AccountListItem(data.id, data.accountNumber, data.accountName, data.mainLs))
    }
}

/*
 * Gives the counters screen the currently selected account by reading the shared AccountsModel's
 * currentAccount value on each call; the result is null when none is set.
 */
package ru.mirefen.mobile.appatomnew.presentation.counters

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.common.BaseViewModel
import ru.mirefen.mobile.appatomnew.domain.entity.AccountData
import ru.mirefen.mobile.appatomnew.presentation.main.AccountsModel

class CountersViewModel @Inject constructor(
    private val accountsModel: AccountsModel
): BaseViewModel(), ICountersView {

    fun getAccountData(): AccountData? {
        return accountsModel.currentAccount.value
    }
}

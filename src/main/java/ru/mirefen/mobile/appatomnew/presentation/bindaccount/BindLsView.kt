/*
 * Declares a single bindLs operation taking the account number, balance and name as strings.
 */
package ru.mirefen.mobile.appatomnew.presentation.bindaccount

interface BindLsView {
    fun bindLs(accountNumber: String, balance: String, lsName: String)
}

/*
 * Passes ind unchanged to onBalanceDetailsClicked, inlined at each call site.
 */
package ru.mirefen.mobile.appatomnew.presentation.main

private inline fun MainScreenFragment.dispatchBalanceDetailsClicked(ind: Int) {
    onBalanceDetailsClicked(ind)
}

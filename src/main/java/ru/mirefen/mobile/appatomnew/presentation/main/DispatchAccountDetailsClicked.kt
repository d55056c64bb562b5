/*
 * Passes ind unchanged to onAccountDetailsClicked, inlined at each call site.
 */
package ru.mirefen.mobile.appatomnew.presentation.main

private inline fun MainScreenFragment.dispatchAccountDetailsClicked(ind: Int) {
    onAccountDetailsClicked(ind)
}

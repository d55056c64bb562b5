/*
 * Passes ind unchanged to onBtnPayClicked, inlined at each call site.
 */
package ru.mirefen.mobile.appatomnew.presentation.main

private inline fun MainScreenFragment.dispatchBtnPayClicked(ind: Int) {
    onBtnPayClicked(ind)
}

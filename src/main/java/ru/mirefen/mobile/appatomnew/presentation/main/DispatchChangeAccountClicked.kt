/*
 * Passes ind unchanged to onChangeAccountClicked, inlined at each call site.
 */
package ru.mirefen.mobile.appatomnew.presentation.main

private inline fun MainScreenFragment.dispatchChangeAccountClicked(ind: Int) {
    onChangeAccountClicked(ind)
}

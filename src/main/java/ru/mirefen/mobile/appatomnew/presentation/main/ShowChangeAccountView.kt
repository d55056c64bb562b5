/*
 * Declares a suspend extension on MainScreenViewModel whose body is empty, so it changes no state.
 */
package ru.mirefen.mobile.appatomnew.presentation.main

internal suspend fun MainScreenViewModel.showChangeAccountView() {

}

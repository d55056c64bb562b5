/*
 * Reports binding as complete on the main thread when no item is selected; otherwise starts
 * binding the selected ones.
 */
package ru.mirefen.mobile.appatomnew.presentation.signup

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SignupViewModel.checkSelectedItemsInner() {
    lsItems.firstOrNull { it.selected }.let {
        if (it == null)
            withContext(Dispatchers.Main) { publishBindCompleted() }
        else bindSelectedLsList()
    }
}

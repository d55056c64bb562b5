/*
 * Adds or removes one item in lsItems by its selection state on a background dispatcher, then
 * hands the count of selected entries to quickBindLabel on the main dispatcher.
 */
package ru.mirefen.mobile.appatomnew.presentation.signup

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.mirefen.mobile.appatomnew.domain.entity.LsListItem

private suspend fun SignupViewModel.setLsItemToQuickBind(item: LsListItem) {
    withContext(Dispatchers.Default) {
        // Matching is by rowId; a selected item already listed is not replaced.
        val lsItem = lsItems.firstOrNull { it.rowId == item.rowId }
        if (lsItem == null) {
            if (item.selected) {
                lsItems.add(item)
            }
        } else {
            if (!item.selected)
                lsItems.remove(lsItem)
        }
        var selectedCount = 0
        for (v in lsItems) {
            if (v.selected)
                selectedCount++
        }
        withContext(Dispatchers.Main) {
            quickBindLabel(selectedCount)
        }
    }
}

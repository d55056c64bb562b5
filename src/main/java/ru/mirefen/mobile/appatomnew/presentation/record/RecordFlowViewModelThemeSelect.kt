package ru.mirefen.mobile.appatomnew.presentation.record

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.mirefen.mobile.appatomnew.domain.entity.RecordThemeItem

/**
 * Toggles the selection of [item], clears the selection of all other themes
 * and publishes the new state on the main thread.
 */
internal suspend fun RecordFlowViewModel.selectThemeAsync(item: RecordThemeItem) {
    // item must be in themeItems, or indexOf returns -1 and removeAt throws.
    val position = themeItems.indexOf(item)
    val selectedTheme = item.copy(isSelected = !item.isSelected)
    themeItems.removeAt(position)
    themeItems.add(position, selectedTheme)

    // Clears other items in place, so at most one stays selected.
    themeItems.toList().forEach { listItem ->
        if (listItem.id != selectedTheme.id) {
            listItem.isSelected = false
        }
    }
    this.selectedTheme = selectedTheme

    withContext(Dispatchers.Main) {
        themeStateUpdate()
    }
}

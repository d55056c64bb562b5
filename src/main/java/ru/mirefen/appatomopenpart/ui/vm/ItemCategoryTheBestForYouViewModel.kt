/*
 * Holds the title, description and image resource ids plus the category type for one category
 * tile.
 */
package ru.mirefen.appatomopenpart.ui.vm

import ru.mirefen.appatomopenpart.base.BaseViewModel
import ru.mirefen.appatomopenpart.enums.CategoryType

class ItemCategoryTheBestForYouViewModel(
    val titleRes: Int,
    val descriptionRes: Int,
    val imageRes: Int,
    val type: CategoryType
) : BaseViewModel() {
    override fun showError(message: String) {
    }
}

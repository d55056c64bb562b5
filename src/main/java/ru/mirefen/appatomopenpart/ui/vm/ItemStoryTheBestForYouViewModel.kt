/*
 * Holds one story for a "best for you" item; error display is left empty.
 */
package ru.mirefen.appatomopenpart.ui.vm

import ru.mirefen.appatomopenpart.api.models.responses.MainStoryResponse
import ru.mirefen.appatomopenpart.base.BaseViewModel

class ItemStoryTheBestForYouViewModel (
    val story: MainStoryResponse
) : BaseViewModel() {
    override fun showError(message: String) {
    }
}

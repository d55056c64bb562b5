/*
 * Holds the story for a vote title row; error display is left empty.
 */
package ru.mirefen.appatomopenpart.ui.vm

import ru.mirefen.appatomopenpart.api.models.responses.MainStoryResponse
import ru.mirefen.appatomopenpart.base.BaseViewModel

class ItemVoteTitleViewModel (
    val story: MainStoryResponse
) : BaseViewModel() {
    override fun showError(message: String) {
    }
}

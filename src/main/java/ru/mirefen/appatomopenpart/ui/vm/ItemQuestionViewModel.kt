/*
 * Row model for a question that keeps a VoteResponse and hands it back through getVote.
 */
package ru.mirefen.appatomopenpart.ui.vm

import ru.mirefen.appatomopenpart.api.models.responses.VoteResponse
import ru.mirefen.appatomopenpart.base.BaseViewModel

class ItemQuestionViewModel(private val vote: VoteResponse) : BaseViewModel() {
    override fun showError(message: String) {

    }

    fun getVote() = vote
}

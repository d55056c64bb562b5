/*
 * Vote answer row: pairs an answer with its selection flag, which selectAnswer in
 * ItemStoriesViewModel rewrites for every row when one is picked.
 */
package ru.mirefen.appatomopenpart.ui.vm

import androidx.lifecycle.MutableLiveData
import ru.mirefen.appatomopenpart.api.models.responses.VoteAnswerResponse
import ru.mirefen.appatomopenpart.base.BaseViewModel

class ItemVoteAnswerViewModel(
    val answer: VoteAnswerResponse,
    val isSelected: MutableLiveData<Boolean>
) : BaseViewModel() {
    override fun showError(message: String) {
    }
}

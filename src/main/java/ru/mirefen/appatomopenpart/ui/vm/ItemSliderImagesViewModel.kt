/*
 * Backs one story slide. Like state is seeded from the story and mapped to an icon and a color
 * resource, so both update together. Likes and votes go to AtomRepository on IO coroutines, tagged
 * with the given uuid and run with the inherited exceptionHandler.
 */
package ru.mirefen.appatomopenpart.ui.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.mirefen.appatomopenpart.api.AtomRepository
import ru.mirefen.appatomopenpart.api.models.responses.MainStoryResponse
import ru.mirefen.appatomopenpart.base.BaseViewModel
import ru.mirefen.atomopenpart.R

class ItemSliderImagesViewModel(
        private val story: MainStoryResponse,
        private val listAnswersVM: List<Any?>,
        private val uuid: String
) : BaseViewModel() {

    override fun showError(message: String) {}

    val result = MutableLiveData<Any>()

    private val repository = AtomRepository()
    /**
     * Exactly "1" means liked; any other value starts unliked.
     */
    private val liked = MutableLiveData(story.like == "1")
    val likeIcon = liked.map { selectLikeIcon(it) }
    val likeColor = liked.map { selectLikeColor(it) }
    val hasText = story.link.text.isNotEmpty()

    private fun selectLikeIcon(bool: Boolean): Int =
        if (bool) R.drawable.e else R.drawable.d

    private fun selectLikeColor(bool: Boolean): Int =
        if (bool) R.color.b else R.color.c

    fun getStory(): MainStoryResponse = story

    private fun setLiked(bool: Boolean){
        liked.value = bool
    }

    /**
     * Flips the local state before the request, so the icon and color change at once. The inverted
     * value is what gets sent: for example, liked true sends false. A null value counts as
     * unliked.
     */
    fun onClickLike(storyId: String) {
        val status = liked.value ?: false
        setLiked(status.not())
        CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            repository.setLike(storyId, uuid, status.not())
        }
    }

    fun sendVote(storyId: String, answer: String) {
        CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            repository.setAnswer(storyId, uuid, answer)
            // loading is reset only after setAnswer returns, and this step runs back on the main
            // dispatcher.
            withContext(Dispatchers.Main) {
                loading.value = false
            }
        }
    }
}

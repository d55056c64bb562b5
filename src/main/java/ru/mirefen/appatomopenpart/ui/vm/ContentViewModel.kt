/*
 * Backs a content list screen for one category, fixed at construction. Each loader runs a
 * repository call on the IO dispatcher, then switches to Main to map the results into item view
 * models and publish them through loading2 and the inherited loading flag. Every repository call
 * takes currentQuery as its first argument, so it must be set before loading. The loaders share
 * the inherited job field, and each call replaces it. Other LiveData fields carry one-shot UI
 * requests, the selected item and video details, while showError fills the list with fixed sample
 * items.
 */
package ru.mirefen.appatomopenpart.ui.vm

import android.util.Log
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.mirefen.appatomopenpart.api.AtomRepository
import ru.mirefen.appatomopenpart.api.models.responses.ContentResponse
import ru.mirefen.appatomopenpart.base.BaseViewModel
import ru.mirefen.appatomopenpart.enums.CategoryType
import ru.mirefen.atomopenpart.R

class ContentViewModel(private val type: CategoryType) : BaseViewModel() {

    private val repository = AtomRepository()

    val loading2 = MutableLiveData<List<ItemContentBaseViewModel>>()
    val refreshEvent = MutableLiveData<Unit>()
    val selectedContent = MutableLiveData<ContentResponse>()
    val reloadEvent = MutableLiveData<Unit>()
    val favoriteState = MutableLiveData<Boolean>()
    val videoUrl = MutableLiveData<String>()
    val videoTitle = MutableLiveData<String>()

    var currentQuery: String = ""

    /**
     * Returns 0 for any category without its own title, so callers must treat 0 as no title.
     */
    fun getTitleResId(): Int {
        return when(type) {
            CategoryType.INTERESTING -> R.string.e
            CategoryType.VIDEO_INSTRUCTIONS -> R.string.g
            CategoryType.EVENTS -> R.string.c
            else -> 0
        }
    }

    /**
     * Besides exposing the message, this replaces the list with two hard-coded sample items. The
     * screen then shows content of the right item type instead of an empty list.
     */
    override fun showError(message: String) {
        error.value = message
        loading.value = false
        Log.d("test","error *** = $message")

        // Placeholder items for the current category
        val items = when(type) {
            CategoryType.INTERESTING -> {
                listOf(
                    ItemInterestingViewModel(
                        ContentResponse(
                            title = "Закон Парето",
                            description = "Узнать о принципе высокой эффективности",
                            image = "0"
                        )
                    ),
                    ItemInterestingViewModel(
                        ContentResponse(
                            title = "Закон Парето",
                            description = "Узнать о принципе высокой эффективности",
                            image = "1"
                        )
                    )
                )
            }
            CategoryType.EVENTS -> {
                listOf(
                    ItemEventViewModel(
                        ContentResponse(
                            title = "Презентация ЦОК в новом формате",
                            description = "2021-12-02T16:09:00",
                            image = "0",
                            videoUrl = "0"
                        )
                    ),
                    ItemEventViewModel(
                        ContentResponse(
                            title = "Презентация ЦОК в новом формате",
                            description = "2021-12-02T16:09:00",
                            image = "1",
                            videoUrl = "1"
                        )
                    )
                )
            }
            else -> {
                listOf(
                    ItemVideoInstructionViewModel(
                        ContentResponse(
                            title = "Виртуальный помощник 1",
                            description = "Ваш робот-навигатор"
                        )
                    ),
                    ItemVideoInstructionViewModel(
                        ContentResponse(
                            title = "Виртуальный помощник 2",
                            description = "Ваш робот-навигатор"
                        )
                    )
                )
            }
        }
        loading2.value = items
    }

    /**
     * loading is cleared only on the success path inside the Main block. A thrown exception goes
     * to exceptionHandler and does not reach that line.
     */
    fun findContent(query: String, filter: String? = null) {
        loading.value = true
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val res = repository.findContent(currentQuery, query, filter)
            withContext(Dispatchers.Main) {
                Log.d("test","find content ($query) response = $res")
                // LiveData.value may only be set on the main thread, which is why this assignment
                // sits inside withContext(Dispatchers.Main).
                loading2.value = res.map { content ->
                    createItemViewModel(content)
                }
                loading.value = false
            }
        }
    }

    /**
     * The type parameter shadows the class property only inside this method. It selects what the
     * repository fetches, while createItemViewModel still builds items from the category given to
     * the constructor.
     */
    fun getContent(type: String, filter: String? = null) {
        loading.value = true
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val res = repository.getListContent(currentQuery, type, filter)
            withContext(Dispatchers.Main) {
                Log.d("test","content ($type) response = $res")
                loading2.value = res.map { content ->
                    createItemViewModel(content)
                }
                loading.value = false
            }
        }
    }

    /**
     * The item class is chosen by the screen's category, not by the content itself, so every item
     * in one result list has the same class.
     */
    private fun createItemViewModel(response: ContentResponse): ItemContentBaseViewModel {
        return when(type) {
            CategoryType.INTERESTING -> ItemInterestingViewModel(response)
            CategoryType.VIDEO_INSTRUCTIONS -> ItemVideoInstructionViewModel(response)
            CategoryType.EVENTS -> ItemEventViewModel(response)
            else -> {
                ItemContentBaseViewModel(response)
            }
        }
    }

    fun requestRefresh() {
        refreshEvent.value = Unit
    }

    fun requestReload() {
        reloadEvent.value = Unit
    }

    /**
     * This is an optimistic toggle: the item's state flips at once, and the new value is sent in
     * the background. A null state counts as false, so the first tap sets true and sends true.
     */
    fun onClickLike(vm: ItemContentBaseViewModel) {
        val prev = vm.state.value ?: false
        vm.setState(!prev)
        CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            repository.setLike(vm.contentText, currentQuery, !prev)
        }
    }

    fun selectContent(content: ContentResponse) {
        selectedContent.value = content
    }

    /**
     * Only the first entry of the response data is used. If the response is null, no video fields
     * change, but loading is still cleared.
     */
    fun openVideo(content: ContentResponse)  {
        loading.value = true
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val res = repository.getContentInfo(currentQuery, content.id)
            withContext(Dispatchers.Main) {
                if(res != null) {
                    val info = res.data.get(0)
                    videoTitle.value = info.title
                    videoUrl.value = info.attachment.url
                }
            }
            // This runs on the IO thread after the Main block has finished, so it uses postValue
            // rather than setting value directly.
            loading.postValue(false)
        }
    }
}

/*
 * Backs a screen that shows three fixed category tiles and a list of main stories fetched for a
 * uuid. It also relays user actions as LiveData events: refresh, done, the chosen story and the
 * chosen category type. loadMainStories fetches on the IO dispatcher, then switches to Main to
 * replace the raw stories list and publish matching item models in one step. showError shows the
 * message and fills storiesLive with six fixed items.
 */
package ru.mirefen.appatomopenpart.ui.vm

import android.util.Log
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.mirefen.appatomopenpart.api.AtomRepository
import ru.mirefen.appatomopenpart.api.models.responses.MainStoryResponse
import ru.mirefen.appatomopenpart.base.BaseViewModel
import ru.mirefen.appatomopenpart.enums.CategoryType
import ru.mirefen.atomopenpart.R

class TheBestForYouViewModel : BaseViewModel() {
    private val repository = AtomRepository()
    val storiesLive = MutableLiveData<List<ItemStoryTheBestForYouViewModel>>()

    /**
     * Holds the raw responses in the same order as the items in storiesLive, and loadMainStories
     * replaces the whole list each time.
     */
    val stories = ArrayList<MainStoryResponse>()

    /**
     * Built once with three entries when the view model is created; nothing here loads or changes
     * them.
     */
    val categoriesLive = MutableLiveData<List<ItemCategoryTheBestForYouViewModel>>(
        listOf(
            ItemCategoryTheBestForYouViewModel(
                backgroundRes = R.drawable.bg_category_interesting,
                textRes = R.string.category_interesting_text,
                imageSrc = R.string.category_interesting_image,
                type = CategoryType.INTERESTING,
            ),
            ItemCategoryTheBestForYouViewModel(
                backgroundRes = R.drawable.bg_category_video_instructions,
                textRes = R.string.category_video_instructions_text,
                imageSrc = R.string.category_video_instructions_image,
                type = CategoryType.VIDEO_INSTRUCTIONS,
            ),
            ItemCategoryTheBestForYouViewModel(
                backgroundRes = R.drawable.bg_category_events,
                textRes = R.string.category_events_text,
                imageSrc = R.string.category_events_image,
                type = CategoryType.EVENTS,
            )
        )
    )
    val refreshLive = MutableLiveData<Unit>()
    val doneLive = MutableLiveData<Unit>()
    val selectedStoryLive = MutableLiveData<MainStoryResponse>()
    val selectedTypeLive = MutableLiveData<String>()

    private fun createItem(item: MainStoryResponse): ItemStoryTheBestForYouViewModel {
        val model = ItemStoryTheBestForYouViewModel(item)
        return model
    }

    fun loadMainStories(uuid: String) {
        // Loading is switched on before the request and off only on the success path on Main;
        // showError also switches it off.
        loading.value = true
        setJob(
            CoroutineScope(Dispatchers.IO + exceptionHandler).launch() {
                val items = repository.getMainStories(uuid)
                // Switching to Main lets the list and the LiveData values be updated together on
                // the thread LiveData.value requires.
                withContext(Dispatchers.Main) {
                    stories.clear()
                    stories.addAll(items)
                    storiesLive.value = items.map {
                        createItem(it)
                    }
                    loading.value = false
                }
            }
        )
    }

    fun emitRefresh() {
        refreshLive.value = Unit
    }

    fun emitType(type: CategoryType) {
        // The type is sent as its toString result, so observers receive a string rather than the
        // enum.
        selectedTypeLive.value = type.toString()
    }

    fun emitDone() {
        doneLive.value = Unit
    }

    fun selectStory(story: MainStoryResponse) {
        selectedStoryLive.value = story
    }

    /**
     * Shows the error text through content, then publishes six fixed items with ids "story 1" to
     * "story 6"; all share one file path, and only "story 2" has serviceCategoryTreeId "1".
     */
    override fun showError(message: String) {
        Log.d("test", "error *** = $message")
        content.value = message
        loading.value = false
        val item = ItemStoryTheBestForYouViewModel(
            MainStoryResponse(
                fileNameOriginal = "ormp/files/38/1461487495-603c60f47cbf363ad34ce60da5e7a919.jpeg",
                id = "story 1",
                serviceCategoryTreeId = "0",
            )
        )
        val item1 = ItemStoryTheBestForYouViewModel(
            MainStoryResponse(
                fileNameOriginal = "ormp/files/38/1461487495-603c60f47cbf363ad34ce60da5e7a919.jpeg",
                id = "story 2",
                serviceCategoryTreeId = "1",
            )
        )
        val item2 = ItemStoryTheBestForYouViewModel(
            MainStoryResponse(
                fileNameOriginal = "ormp/files/38/1461487495-603c60f47cbf363ad34ce60da5e7a919.jpeg",
                id = "story 3",
                serviceCategoryTreeId = "0",
            )
        )
        val item3 = ItemStoryTheBestForYouViewModel(
            MainStoryResponse(
                fileNameOriginal = "ormp/files/38/1461487495-603c60f47cbf363ad34ce60da5e7a919.jpeg",
                id = "story 4",
                serviceCategoryTreeId = "0",
            )
        )
        val item4 = ItemStoryTheBestForYouViewModel(
            MainStoryResponse(
                fileNameOriginal = "ormp/files/38/1461487495-603c60f47cbf363ad34ce60da5e7a919.jpeg",
                id = "story 5",
                serviceCategoryTreeId = "0",
            )
        )
        val item5 = ItemStoryTheBestForYouViewModel(
            MainStoryResponse(
                fileNameOriginal = "ormp/files/38/1461487495-603c60f47cbf363ad34ce60da5e7a919.jpeg",
                id = "story 6",
                serviceCategoryTreeId = "0",
            )
        )
        // Only storiesLive is set here, and the raw stories list is left as it was, so the two can
        // differ after an error.
        storiesLive.value = listOf(item, item1, item2, item3, item4, item5)
    }
}

/*
 * A view model for one content item's details screen. loadContentInfo fetches the item on an IO
 * coroutine, then on the main thread stores the first data entry in contentInfo. Nearly every
 * other LiveData is a map of contentInfo, so each section's text, visibility flag, images and
 * dates recompute whenever that value changes. Some maps also write other state: subtitle sets
 * liked, hasCredits fills credits, hasVideoUrl fills videoUrl and hasFile starts loadFileInfo,
 * which posts the file's name, size and type. Because LiveData.map runs only while observed, those
 * side values update only when the matching LiveData is observed.
 */
package ru.mirefen.appatomopenpart.ui.vm

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.mirefen.appatomopenpart.api.AtomRepository
import ru.mirefen.appatomopenpart.api.models.responses.ContentInfoResponse
import ru.mirefen.appatomopenpart.base.BaseViewModel
import ru.mirefen.appatomopenpart.enums.CategoryType
import ru.mirefen.appatomopenpart.enums.fromValue
import ru.mirefen.appatomopenpart.extensions.toApiUrlOrNull
import ru.mirefen.appatomopenpart.utils.DateUtils
import ru.mirefen.atomopenpart.R

class ContentDetailsViewModel(
    val contentId: Int,
) : BaseViewModel() {

    private val repository = AtomRepository()
    /**
     * Holds the contentId of the last successful response; onClickLike sends it with each like
     * request.
     */
    private val uuid = MutableLiveData("")
    /**
     * Passed unchanged to repository.setLike; nothing in this class assigns it.
     */
    var currentState = ""

    /**
     * Built from the outer and inner content ids, e.g. outer 7 and inner 12 give
     * "android_openapp_7_12".
     */
    val pendingInfo = MutableLiveData<String>()

    // State Management
    val contentInfo = MutableLiveData<ContentInfoResponse>()
    val title: LiveData<String?> = contentInfo.map { extractTitle(it) }

    /**
     * Besides the subtitle, this syncs liked from the response, where only likedFlag "1" counts as
     * liked.
     */
    val subtitle: LiveData<String?> = contentInfo.map { response ->
        liked.value = response.likedFlag == "1"
        response.subtitle
    }
    val description = contentInfo.map(::extractDescription)

    /**
     * Declared after subtitle, which still works because subtitle's lambda reads this field only
     * when contentInfo emits, after construction.
     */
    private val liked = MutableLiveData(false)
    /**
     * Follows liked, so it changes both on setLiked and when subtitle re-syncs from a new
     * response.
     */
    val likeIcon: LiveData<Int> = liked.map(::selectLikeIcon)

    // Detail Text Section
    val fullText = contentInfo.map(::extractFullText)
    val hasDetailText: LiveData<Boolean> = contentInfo.map(::hasDetailText)

    // Short Text Section
    val shortText = contentInfo.map(::extractShortText)
    val hasShortText: LiveData<Boolean> = contentInfo.map(::hasShortText)

    // Interview Section
    val interviewParts = contentInfo.map(::buildInterviewItems)
    val hasInterviewItems: LiveData<Boolean> = contentInfo.map(::hasInterviewItems)

    // Date Section
    val startDate = contentInfo.map(::formatStartDate)
    val endDate = contentInfo.map(::formatEndDate)
    /**
     * Null when dates.start is null, false when it is empty, true otherwise.
     */
    val dateValue = contentInfo.map(::hasDateValue)

    // Credits Section
    val credits = MutableLiveData<String>()
    /**
     * Also copies the credits text into credits as a side effect of the mapping.
     */
    val hasCredits = contentInfo.map { applyCredits(it) }

    // Video Section
    val videoUrl = MutableLiveData<String>()
    val hasVideoUrl = contentInfo.map { applyVideoUrl(it) }

    // Image Section
    val mediaContentItems: LiveData<List<ItemImageViewModel>> = contentInfo.map(::buildImageItems)

    val hasMediaContent: LiveData<Boolean> = contentInfo.map(::hasImageItems)

    /**
     * Null when the image map is empty.
     */
    val firstMediaContent: LiveData<String?> = mediaContentItems.map(::getFirstMediaContentUrl)

    val fileName = MutableLiveData("")
    val fileSize = MutableLiveData("")
    val fileType = MutableLiveData("")

    // File Section
    val hasFile = contentInfo.map { applyFileUrl(it) }

    // Event Section
    val isEvent = contentInfo.map(::isEventCategory)

    // Additional LiveData for UI
    val backEvent = MutableLiveData<Unit>()

    val playEvent = MutableLiveData<Unit>()

    val formattedDate = MutableLiveData<String>()

    val downloadEvent = MutableLiveData<Unit>()

    val shareEvent = MutableLiveData<Unit>()

    val durationText = MutableLiveData<String>()

    // Business Logic Methods
    fun updateDuration() {
        // Requires contentInfo to be loaded, since the !! throws a NullPointerException otherwise.
        durationText.value = contentInfo.value!!.media.fileUrl.toApiUrlOrNull()
    }
    fun onClickLike() {
        // Runs only while uuid is non-null.
        uuid.value?.also {
            val like = !(liked.value ?: false)
            // The icon flips at once, before the request is sent.
            setLiked(like)
            CoroutineScope(Dispatchers.IO + getExceptionHandler()).launch {
                repository.setLike(it, currentState, like)
            }
        }
    }

    /**
     * Shows loading, then clears it on both the success path and the null-response path.
     */
    fun loadContentInfo(uuid: String) {
        loading.value = true
        setJob(
            CoroutineScope(Dispatchers.IO + getExceptionHandler()).launch {
                repository.getContentInfo(uuid, contentId.toString())?.also { response ->
                    withContext(Dispatchers.Main) {
                        this@ContentDetailsViewModel.uuid.value = response.contentId
                        // Only the first data entry is used, so a successful response must carry
                        // at least one.
                        contentInfo.value = response.data[0]
                        pendingInfo.value = "android_openapp_${response.contentId}_${response.data[0].contentId}"
                        loading.value = false
                    }
                } ?: withContext(Dispatchers.Main) { loading.value = false }
            }
        )
    }

    /**
     * Shows the error text through content and stops the loading indicator.
     */
    override fun showError(message: String) {
        content.value = message
        loading.value = false
    }

    fun onBackClick() {
        backEvent.value = Unit
    }

    fun onPlayClick() {
        playEvent.value = Unit
    }

    fun updateFormattedDate() {
        // A missing start date is passed to DateUtils.formatDate as an empty string.
        val originalDate = contentInfo.value?.dates?.start.orEmpty()
        formattedDate.value = DateUtils.formatDate(originalDate)
    }

    private fun loadFileInfo(url: String) {
        CoroutineScope(Dispatchers.IO + getExceptionHandler()).launch {
            val headers = repository.getFileHeaders(url)
            // Drops only the last extension, e.g. ".../report.v2.pdf" gives "report.v2".
            val name = Uri.parse(url).lastPathSegment.orEmpty().substringBeforeLast('.')
            // Content-Length is in bytes, so dividing by 1024 gives KB; e.g. 2097152 becomes
            // 2048.0 KB, and since that is over 512 it becomes 2.0 MB.
            var size = headers["Content-Length"]?.toInt()?.div(1024.0)
            var unit = "КБ"
            if (size != null) {
                if (size > 512) {
                    size /= 1024
                    unit = "МБ"
                }
            }
            // "%.0f" rounds to a whole number, e.g. "2 МБ"; with no Content-Length the text is
            // empty.
            val sizeText = size?.let { "%.0f $unit".format(it) }.orEmpty()
            val typeText = headers["Content-Type"]?.let {
                // Keeps the subtype in upper case, e.g. "application/pdf" gives "PDF".
                it.substring(it.indexOf('/')+1).uppercase()
            }.orEmpty()
            // postValue is needed because this coroutine runs on the IO dispatcher.
            fileName.postValue(name)
            fileSize.postValue(sizeText)
            // The separator is appended even when the type text is empty.
            fileType.postValue(typeText + " • ")
        }
    }

    fun onDownloadClick() {
        downloadEvent.value = Unit
    }

    fun onShareClick() {
        shareEvent.value = Unit
    }

    // Private Mapper Methods
    private fun selectLikeIcon(isLiked: Boolean): Int {
        return if (isLiked) {
            R.drawable.e
        } else {
            R.drawable.d
        }
    }

    private fun extractTitle(response: ContentInfoResponse): String? {
        // STORY items show no title; categoryType must parse as an Int, or toInt throws
        // NumberFormatException.
        return if (fromValue(response.categoryType.toInt()) != CategoryType.STORY) {
            response.title
        } else {
            null
        }
    }

    private fun extractDescription(response: ContentInfoResponse): String {
        return response.description
    }

    private fun extractFullText(response: ContentInfoResponse?): String? {
        return response?.contentDescription?.topText
    }

    private fun hasDetailText(response: ContentInfoResponse?): Boolean {
        return !response?.contentDescription?.topText.isNullOrEmpty()
    }

    private fun extractShortText(response: ContentInfoResponse?): String? {
        return response?.contentDescription?.bottomText
    }

    private fun hasShortText(response: ContentInfoResponse?): Boolean {
        return !response?.contentDescription?.bottomText.isNullOrEmpty()
    }

    private fun formatStartDate(response: ContentInfoResponse): String {
        return DateUtils.formatStartDate(response.dates.start)
    }

    private fun formatEndDate(response: ContentInfoResponse): String {
        return DateUtils.formatEndDate(response.dates.end)
    }

    private fun hasDateValue(response: ContentInfoResponse): Boolean? {
        return response.dates.start?.isNotEmpty()
    }

    private fun applyCredits(response: ContentInfoResponse): Boolean {
        credits.value = response.credits
        return response.credits.isNotEmpty()
    }

    private fun applyVideoUrl(response: ContentInfoResponse): Boolean {
        // videoUrl is written only when non-empty, so an earlier value remains when a later
        // response has none.
        return if (response.media.videoUrl.isNotEmpty()) {
            videoUrl.value = response.media.videoUrl
            true
        } else {
            false
        }
    }

    private fun buildImageItems(response: ContentInfoResponse): List<ItemImageViewModel> {
        val map = response.media.images.imageMap
        val res = ArrayList<ItemImageViewModel>(map.size)

        // Each map key becomes the item's index, and every item also receives the total image
        // count.
        map.forEach { (index, img) ->
            res.add(ItemImageViewModel(
                img,
                index,
                map.size
            ))
        }
        return res
    }

    private fun getFirstMediaContentUrl(items: List<ItemImageViewModel>): String? {
        return items.getOrNull(0)?.url
    }

    private fun hasImageItems(response: ContentInfoResponse): Boolean {
        return response.media.images.imageMap.isNotEmpty()
    }

    private fun applyFileUrl(response: ContentInfoResponse): Boolean {
        // A non-empty file URL starts the header request at once, as a side effect of computing
        // hasFile.
        if (response.media.fileUrl.isNotEmpty()) {
            loadFileInfo(response.media.fileUrl)
            return true
        }
        return false
    }

    private fun buildInterviewItems(response: ContentInfoResponse?): List<ItemInterviewPartViewModel>? {
        // Yields null rather than an empty list when the description or its list is missing.
        return response?.contentDescription?.list?.map { ItemInterviewPartViewModel(it) }
    }

    private fun hasInterviewItems(response: ContentInfoResponse?): Boolean {
        return response?.contentDescription?.list?.isNotEmpty() == true
    }

    private fun isEventCategory(response: ContentInfoResponse): Boolean {
        return fromValue(response.categoryType.toInt()) == CategoryType.EVENTS
    }

    // Setter methods for external control
    fun setLiked(isLiked: Boolean) {
        // Any change here also re-emits likeIcon.
        liked.value = isLiked
    }
}

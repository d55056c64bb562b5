/*
 * Relays slider navigation to observers. emitNext, emitPrev and emitLink each hand a value to
 * their own LiveData, so the view can react to next, previous and link events. contentInfo starts
 * from a default ContentInfoResponse and stays private.
 */
package ru.mirefen.appatomopenpart.ui.vm

import androidx.lifecycle.MutableLiveData
import ru.mirefen.appatomopenpart.api.models.responses.ContentInfoResponse
import ru.mirefen.appatomopenpart.api.models.responses.StoryLinkResponse
import ru.mirefen.appatomopenpart.base.BaseViewModel

class SliderStoriesViewModel : BaseViewModel() {
    private val contentInfo = MutableLiveData(ContentInfoResponse())
    /**
     * Unit events carry no data; observers react to the emission itself.
     */
    val nextEvent = MutableLiveData<Unit>()
    val prevEvent = MutableLiveData<Unit>()
    val linkEvent = MutableLiveData<StoryLinkResponse>()

    override fun showError(message: String) {
    }

    fun emitNext(){
        nextEvent.n(Unit)
    }

    fun emitLink(link: StoryLinkResponse){
        linkEvent.n(link)
    }

    fun emitPrev(){
        prevEvent.n(Unit)
    }
}

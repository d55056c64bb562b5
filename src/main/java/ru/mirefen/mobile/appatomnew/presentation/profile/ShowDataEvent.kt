/*
 * Wraps text in a new Event and posts it to the LiveData, which works from any thread.
 */
package ru.mirefen.mobile.appatomnew.presentation.profile

import androidx.lifecycle.MutableLiveData
import ru.mirefen.mobile.appatomnew.core.ui.Event

fun showDataEvent(liveData: MutableLiveData<Event<String>>, text: String) {
    liveData.postValue(Event(text))
}

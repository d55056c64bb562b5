/*
 * Holds screen state for viewing a list of images: counter text that starts at the first of N
 * items, and a bare refresh signal.
 */
package ru.mirefen.appatomopenpart.ui.vm

import androidx.lifecycle.MutableLiveData
import ru.mirefen.appatomopenpart.base.BaseViewModel

class ViewingImageViewModel(
    val imagesItems: List<ImageVO>
): BaseViewModel() {

    val counter = MutableLiveData("1 из ${imagesItems.size}")
    val refreshSignal = MutableLiveData<Unit>()

    fun triggerRefresh() {
        refreshSignal.value = Unit
    }

    override fun showError(message: String) {}

}

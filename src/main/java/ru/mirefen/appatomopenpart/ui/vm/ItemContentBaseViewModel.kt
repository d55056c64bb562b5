/*
 * Wraps one content item for a list row, turning its string like flag into observable state and a
 * derived icon that follows every setState call.
 */
package ru.mirefen.appatomopenpart.ui.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import ru.mirefen.appatomopenpart.api.models.responses.ContentResponse
import ru.mirefen.appatomopenpart.base.BaseViewModel
import ru.mirefen.atomopenpart.R

open class ItemContentBaseViewModel(private val content: ContentResponse): BaseViewModel() {
    override fun showError(message: String) {

    }
    val contentText get() = content.id

    /**
     * True only when like is exactly "1"; any other string starts unliked.
     */
    val state = MutableLiveData(content.like == "1")

    val icon: LiveData<Int> = state.map { selectDrawable(it) }

    private fun selectDrawable(bool: Boolean): Int{
        return if (bool) R.drawable.e else R.drawable.d
    }
    fun setState(isLiked: Boolean){
        state.value = isLiked
    }
}

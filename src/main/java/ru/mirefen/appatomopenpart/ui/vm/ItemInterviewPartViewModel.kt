/*
 * Row model holding one interview text passage, which getText returns unchanged.
 */
package ru.mirefen.appatomopenpart.ui.vm

import ru.mirefen.appatomopenpart.base.BaseViewModel

class ItemInterviewPartViewModel(private val text: String) : BaseViewModel() {

    override fun showError(message: String) {

    }

    fun getText() = text

}

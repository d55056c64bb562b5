/*
 * Holds an image path and its dimensions for one row, with no observable state.
 */
package ru.mirefen.appatomopenpart.ui.vm

import ru.mirefen.appatomopenpart.base.BaseViewModel

class ItemImageViewModel(
    val path: String,
    val width: Int,
    private val height: Int) : BaseViewModel() {

    override fun showError(message: String) {

    }
}

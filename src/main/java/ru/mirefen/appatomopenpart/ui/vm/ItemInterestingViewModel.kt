/*
 * Row model for interesting items that reuses the base like state and exposes its content.
 */
package ru.mirefen.appatomopenpart.ui.vm

import ru.mirefen.appatomopenpart.api.models.responses.ContentResponse

class ItemInterestingViewModel(private val content: ContentResponse): ItemContentBaseViewModel(content) {

    fun getContent() = content
}

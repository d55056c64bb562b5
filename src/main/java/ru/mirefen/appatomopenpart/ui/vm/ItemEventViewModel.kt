/*
 * Event row model that adds raw content access and a flag read from newLabel.
 */
package ru.mirefen.appatomopenpart.ui.vm

import ru.mirefen.appatomopenpart.api.models.responses.ContentResponse

class ItemEventViewModel(private val content: ContentResponse): ItemContentBaseViewModel(content) {

    fun getContent() = content
    fun isFlagged() = content.newLabel == "1"
}

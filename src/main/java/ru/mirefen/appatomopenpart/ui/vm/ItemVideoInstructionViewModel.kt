/*
 * A video instruction item built on the shared content model; content4 exposes the same
 * ContentResponse, with rank and colorRes fixed.
 */
package ru.mirefen.appatomopenpart.ui.vm

import ru.mirefen.appatomopenpart.api.models.responses.ContentResponse
import ru.mirefen.atomopenpart.R

class ItemVideoInstructionViewModel(
    content: ContentResponse
) : ItemContentBaseViewModel(content) {
    val content4 = content
    private val rank = -1
    private val colorRes = R.color.white
}

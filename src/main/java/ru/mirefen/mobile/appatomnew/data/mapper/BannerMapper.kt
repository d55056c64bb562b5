/*
 * Maps a banner DTO to an AccountBanner, and drops banners that have no usable image.
 */
package ru.mirefen.mobile.appatomnew.data.mapper

import ru.mirefen.mobile.appatomnew.data.models.BannerDto
import ru.mirefen.mobile.appatomnew.domain.entity.AccountBanner

fun BannerDto.toAccountBanner(): AccountBanner? {
    // The image is trimmed, and a null or blank value returns null. The other text fields fall
    // back to empty strings.
    val img = image?.trim()?.takeIf { it.isNotEmpty() } ?: return null
    return AccountBanner(
        id = id,
        image = img,
        title = title.orEmpty(),
        type = type.orEmpty(),
        value = value.orEmpty(),
        theme = theme.orEmpty(),
        themeId = themeId
    )
}

/*
 * Describes one extra feature entry shown as a list Item, with optional promo data and defaults
 * for every field after imageUrl.
 */
package ru.mirefen.mobile.appatomnew.domain.entity

import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.Item

data class ExtraFunctionalityModel(
    val id: String,
    val funcName: Int,
    val imageUrl: Int,
    val promoUrl: String? = null,
    val promoMember: Boolean? = null,
    val storeLink: String = "",
    val funcExtraType: String = "app",
    val promoText: String = "",
    val promoTerms: String = "",
    var positionGroup: Int = 0,
    val noLightLink: String = "",
) : Item {
    /**
     * An empty companion object lets extension members be declared on the type itself.
     */
    companion object
}

/*
 * Mutable address record with nine string fields that default to empty. It implements Item, so
 * instances can be used wherever an Item is expected.
 */
package ru.mirefen.mobile.appatomnew.domain.entity

import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.Item

data class AccountAddressData(
    var dom: String = "",
    var kvartira: String = "",
    var komnata: String = "",
    var korp: String = "",
    var litera: String = "",
    var lu: String = "",
    var np: String = "",
    var rayon: String = "",
    var ulica: String = ""
) :
    Item

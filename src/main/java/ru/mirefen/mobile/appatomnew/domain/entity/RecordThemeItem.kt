/*
 * Theme list Item whose isSelected flag can be toggled in place.
 */
package ru.mirefen.mobile.appatomnew.domain.entity

import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.Item

data class RecordThemeItem(
        val id: String,
        val name: String,
        var isSelected: Boolean = false
) : Item {

    /**
     * Removes every period, so "1. Theme" becomes "1 Theme".
     */
    fun getParsedName(): String = name.replace(".", "")
}

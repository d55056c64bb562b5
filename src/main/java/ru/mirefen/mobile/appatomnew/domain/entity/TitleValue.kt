package ru.mirefen.mobile.appatomnew.domain.entity

import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.Item

/**
 * Header row of a list: a date or a label.
 */
data class TitleValue(
    var value: String
) : Item

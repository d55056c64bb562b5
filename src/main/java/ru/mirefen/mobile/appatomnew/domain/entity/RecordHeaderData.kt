package ru.mirefen.mobile.appatomnew.domain.entity

import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.Item

/**
 * Header row of the records list; the title doubles as its id.
 */
data class RecordHeaderData(
    val text: String,
    val id: String = text
) : Item

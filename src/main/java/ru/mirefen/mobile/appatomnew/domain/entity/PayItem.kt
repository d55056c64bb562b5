/*
 * Item with only a numeric id, which defaults to 101.
 */
package ru.mirefen.mobile.appatomnew.domain.entity

import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.Item

data class PayItem(
    val id: Long = 101
) : Item

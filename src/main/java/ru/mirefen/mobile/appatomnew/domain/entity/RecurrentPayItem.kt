/*
 * Id-only list Item; default instances share id 102 and compare equal.
 */
package ru.mirefen.mobile.appatomnew.domain.entity

import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.Item

data class RecurrentPayItem(val id : Long = 102L) : Item

/*
 * Poll entry with a name, a link and a branch id, marked as Item.
 */
package ru.mirefen.mobile.appatomnew.domain.entity

import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.Item

data class PollsData(
    val name: String,
    val link: String,
    val branchId: Int
) : Item

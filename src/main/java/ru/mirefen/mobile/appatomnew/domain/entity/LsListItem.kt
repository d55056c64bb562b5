/*
 * A selectable list row keyed by lsNumber: equality and hash ignore rowId, address and both
 * mutable flags, so toggling selected or needToDeleteFromLsList leaves the item's hash unchanged.
 */
package ru.mirefen.mobile.appatomnew.domain.entity

import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.Item

class LsListItem(
    val rowId: String,
    val address: String,
    val lsNumber: String,

    var selected: Boolean = false,
    var needToDeleteFromLsList: Boolean = true
) : Item {
    // Items are considered equal when their account numbers match
    override fun equals(other: Any?): Boolean {
        return other is LsListItem && this.lsNumber == other.lsNumber
    }

    /**
     * Matches equals, so rows sharing an lsNumber collide.
     */
    override fun hashCode(): Int {
        return lsNumber.hashCode()
    }

    override fun toString(): String {
        return "LsListItem(rowId=$rowId, address=$address, lsNumber=$lsNumber, selected=$selected, needToDeleteFromLsList=$needToDeleteFromLsList)"
    }


}

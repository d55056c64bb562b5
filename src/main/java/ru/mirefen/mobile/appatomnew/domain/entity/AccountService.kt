/*
 * Represents one account service with amounts, billing code, priority, a type string, optional
 * params and merchants. As a data class, its equals, hashCode and copy cover all twelve
 * constructor properties.
 */
package ru.mirefen.mobile.appatomnew.domain.entity

import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.Item

data class AccountService(
        val id: String,
        val amountTotal: Int?,
        val amountWithPeni: Int?,
        val nds: Int?,
        var imageUrl: String,
        val codeInBilling: String?,
        val isActive: Boolean?,
        var serviceName: String,
        val priority: Int?,
        val type: String?,
        val params: AccountServiceParams?,
        val merchants: List<Any>?
) : Item {
    /**
     * The type property is stored as a String rather than this enum, so it accepts values outside
     * these constants.
     */
    enum class Type {
        standart,
        smart_home
    }

    /**
     * This empty companion object gives extension functions an AccountService.Companion receiver.
     */
    companion object
}

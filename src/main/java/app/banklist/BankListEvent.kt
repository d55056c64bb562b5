/*
 * Defines the event sent when a bank is picked, carrying the bank and its link's resolve status.
 */
package app.banklist

import app.resolve.ResolveStatus
import sbp.payments.sdk.entity.BankDictionary

sealed interface BankListEvent {
    data class BankSelected(
        val bankDictionary: BankDictionary,
        val isResolved: ResolveStatus
    ) : BankListEvent
}

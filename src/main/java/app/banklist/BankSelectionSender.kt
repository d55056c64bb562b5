/*
 * Resolves a chosen bank's link, then queues a selection event on the buffered channel without
 * suspending.
 */
package app.banklist

import sbp.payments.sdk.entity.BankDictionary

class BankSelectionSender(
    private val viewModel: BankListViewModel,
    private val bankDictionary: BankDictionary
) {
    suspend fun send() = with(viewModel) {
        events.trySend(
            BankListEvent.BankSelected(
                bankDictionary,
                paymentsRepository.resolve(bankDictionary.dboLink)
            )
        )
    }
}

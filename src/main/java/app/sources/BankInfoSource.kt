/*
 * Bank list source keyed by an optional URL: it validates the URL, streams banks and remembers the
 * last choice.
 */
package app.sources

import kotlinx.coroutines.flow.Flow
import sbp.payments.sdk.entity.BankDictionary

interface BankInfoSource {
    fun validateUrl(url: String?)

    fun saveLastSelected(url: String?, bankDictionary: BankDictionary)

    fun getBanks(url: String?): Flow<List<BankDictionary>>
}

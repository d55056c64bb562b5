/*
 * Converts account cache snapshots to JSON and back with Gson. On decode, it rejects any snapshot
 * whose version, owner or entries fail the checks.
 */
package ru.mirefen.mobile.appatomnew.data.local

import com.google.gson.Gson

internal class AccountCacheCodec {
    private val gson = Gson()

    fun encode(snapshot: AccountCacheSnapshot): String = gson.toJson(snapshot)

    fun decode(
        json: String,
        owner: String,
    ): AccountCacheSnapshot? =
        runCatching {
            // A snapshot is kept only if its version is 1 and its owner matches the one asked for.
            // A parse error or any failed check yields null, so callers see a bad file as no
            // cache.
            gson.fromJson(json, AccountCacheSnapshot::class.java)
                ?.takeIf { it.version == 1 && it.owner == owner }
                ?.takeIf { snapshot ->
                    snapshot.accounts.all { account ->
                        account.accountNumber.isNotBlank() && account.accountName != null && account.mainLs != null
                    }
                }
                ?.takeIf { snapshot ->
                    snapshot.details.all { (key, cached) ->
                        val data = cached.data
                        // Each details entry must be keyed by its own account number: key "A1"
                        // must hold data for "A1". One mismatch drops the whole snapshot.
                        key == data.accountNumber &&
                            data.ls.isNotBlank() &&
                            data.accountName != null &&
                            data.mainLs != null &&
                            data.services != null
                    }
                }
        }.getOrElse { null }
}

/*
 * Holds one owner's cached account list, per-account details keyed by account number and an
 * optional selection, tagged with format version 1.
 */
package ru.mirefen.mobile.appatomnew.data.local

import ru.mirefen.mobile.appatomnew.domain.entity.AccountListItem

data class AccountCacheSnapshot(
    val version: Int = 1,
    val owner: String,
    val accounts: List<AccountListItem>,
    val details: Map<String, CachedAccount>,
    val selected: String?,
)

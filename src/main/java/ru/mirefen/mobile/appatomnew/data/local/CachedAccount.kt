/*
 * Pairs cached account data with a Long update time.
 */
package ru.mirefen.mobile.appatomnew.data.local

import ru.mirefen.mobile.appatomnew.domain.entity.AccountData

data class CachedAccount(
    val data: AccountData,
    val updatedAt: Long,
)

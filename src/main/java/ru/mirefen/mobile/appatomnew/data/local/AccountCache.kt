/*
 * Loads and saves an owner's account cache snapshot; saving null clears it.
 */
package ru.mirefen.mobile.appatomnew.data.local

interface AccountCache {
    fun loadSnapshot(owner: String): AccountCacheSnapshot?
    fun saveSnapshot(snapshot: AccountCacheSnapshot?)
}

package app.sources

import bank.info.model.CacheKey

interface CacheDataRepository {
    fun saveCache(key: CacheKey, string: String?)

    fun loadCache(key: CacheKey): String?

    fun hasCache(key: CacheKey): Boolean
}

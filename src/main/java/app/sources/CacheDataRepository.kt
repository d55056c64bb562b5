package app.sources

import bank.info.model.CacheKey

interface CacheDataRepository {
    /** Answers false when the content could not be written. */
    fun saveCache(key: CacheKey, string: String?): Boolean

    fun loadCache(key: CacheKey): String?

    fun hasCache(key: CacheKey): Boolean
}

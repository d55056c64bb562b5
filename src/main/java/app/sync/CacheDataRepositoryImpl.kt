/*
 * Stores strings as files in an sbp_sdk folder under the app's files directory, one file per key's
 * fileName. Reads, writes, checks and deletes all take one lock shared by every instance. I/O
 * errors are caught and returned as false or null instead of being thrown. save, load and clear
 * log them, while hasCache just returns false.
 */
package app.sync

import android.content.Context
import android.util.Log
import app.sources.CacheDataRepository
import bank.info.model.CacheKey
import java.io.File

public class CacheDataRepositoryImpl(
    private val context: Context,
) : CacheDataRepository {

    override fun saveCache(key: CacheKey, string: String?): Boolean {
        // Null or blank text deletes the entry and reports success, so a blank value is never
        // written to disk.
        return if (string.isNullOrBlank()) {
            clearCache(key)
            true
        } else {
            // mkdirs creates the folder on the first write; the result is whether writeText
            // finished without throwing.
            kotlin.runCatching {
                synchronized(lock) {
                    File(context.filesDir, "sbp_sdk")
                        .apply { mkdirs() }
                        .let { File(it, key.fileName) }
                        .writeText(string)
                }
            }.onFailure {
                Log.w(TAG, "Failed to cache data: ${key.fileName}", it)
            }.isSuccess
        }
    }

    override fun loadCache(key: CacheKey): String? {
        return kotlin.runCatching {
            val cacheDir = File(context.filesDir, "sbp_sdk").apply { mkdirs() }
            val cacheFile = File(cacheDir, key.fileName)
            synchronized(lock) {
                if (cacheFile.exists() && cacheFile.isFile) cacheFile.readText() else null
            }
        }.onFailure {
            // Any read error also deletes both ETag entries, whichever key was asked for, and the
            // caller gets null.
            Log.w(TAG, "Failed to get cached data: ${key.fileName}", it)
            clearCache(CacheKey.QR_ETAG)
            clearCache(CacheKey.SUB_ETAG)
        }.getOrNull()
    }

    override fun hasCache(key: CacheKey): Boolean {
        return kotlin.runCatching {
            synchronized(lock) {
                val cacheDir = File(context.filesDir, "sbp_sdk").apply { mkdirs() }
                val cacheFile = File(cacheDir, key.fileName)
                // A zero-length file counts as absent, and any error gives false without logging.
                cacheFile.exists() && cacheFile.isFile && cacheFile.length() > 0
            }
        }.getOrDefault(false)
    }

    fun clearCache(key: CacheKey) {
        kotlin.runCatching {
            synchronized(lock) {
                val cacheDir = File(context.filesDir, "sbp_sdk").apply { mkdirs() }
                val cacheFile = File(cacheDir, key.fileName)
                // Deleting a file that does not exist does nothing, and the false result is
                // ignored.
                cacheFile.delete()
            }
        }.onFailure {
            Log.w(TAG, "Failed to clear cached data: ${key.fileName}", it)
        }
    }

    private companion object {
        private const val TAG = "CacheDataRepository"
        /**
         * Kept in the companion object, so every instance in the process shares the same lock.
         */
        private val lock = Object()
    }
}

/*
 * Keeps the QR and sub member lists in the local cache current using conditional requests keyed by
 * stored ETags, then pre-fetches every listed bank's logo into Glide's disk cache. Each sync
 * method reads its ETag, fetches its list, stores the body, then the new ETag, then runs the
 * matching logo method. The two paths use separate cache keys. A 304 leaves the cache untouched
 * and skips the logo work.
 */
package app.sync

import android.content.Context
import android.util.Log
import app.links.parseBankList
import bank.info.model.CacheKey
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import app.sources.CacheDataRepository
import app.sources.RemoteDataSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import network.ApiService

class SyncDataRepository constructor(
    private val context: Context,
    private val sbpApi: ApiService,
    private val cacheDataRepository: CacheDataRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val gson: Gson,
) : RemoteDataSource {

    /**
     * Runs on ioDispatcher. Returns true for fresh data or a 304, and false for any other status,
     * a list that could not be stored, or any thrown error.
     */
    override suspend fun syncQrData(): Boolean = withContext(ioDispatcher) {
        try {
            // May be null when nothing is stored yet, since loadCache returns a nullable value.
            val etag = cacheDataRepository.loadCache(key = CacheKey.QR_ETAG)
            val response = sbpApi.fetchQrMembers(
                url = "qr/proxyapp/c2bmembers.json",
                etag = etag,
            )
            when {
                response.isSuccessful -> {
                    // The body is stored before its ETag. If it could not be written, the old ETag
                    // stays and the next sync fetches the list again.
                    if (!cacheDataRepository.saveCache(key = CacheKey.QR_BANKS, string = response.body())) return@withContext false
                    // This runs only after the body is stored, so the ETag moves forward only once
                    // its matching list is in the cache.
                    cacheDataRepository.saveCache(key = CacheKey.QR_ETAG, string = response.headers()["ETag"])
                    // This runs only for fresh data. It reads the just-saved list back from the
                    // cache.
                    cacheQrLogos()
                    true
                }
                // 304: the cached data still matches the stored ETag
                response.code() == 304 -> true
                else -> false
            }
        } catch (throwable: Throwable) {
            // An exception from the cache, the network or logo queueing ends here as false. Any
            // writes made before the failing step are kept.
            Log.w(SyncDataRepository::class.simpleName, "Failed to sync qr data", throwable)
            false
        }
    }

    /**
     * Same flow and return rules as syncQrData, but on the SUB_* keys and the sub endpoint.
     */
    override suspend fun syncSubData(): Boolean = withContext(ioDispatcher) {
        try {
            val etag = cacheDataRepository.loadCache(key = CacheKey.SUB_ETAG)
            val response = sbpApi.fetchSubMembers(
                url = "sub/proxyapp/c2bmembers.json",
                etag = etag,
            )
            when {
                response.isSuccessful -> {
                    if (!cacheDataRepository.saveCache(key = CacheKey.SUB_BANKS, string = response.body())) return@withContext false
                    cacheDataRepository.saveCache(key = CacheKey.SUB_ETAG, string = response.headers()["ETag"])
                    cacheSubLogos()
                    true
                }
                // 304: the cached data still matches the stored ETag
                response.code() == 304 -> true
                else -> false
            }
        } catch (throwable: Throwable) {
            Log.w(SyncDataRepository::class.simpleName, "Failed to sync sub data", throwable)
            false
        }
    }

    /**
     * Works from whatever is cached under QR_BANKS, not from a response. It does nothing if that
     * is missing or does not parse.
     */
    fun cacheQrLogos() {
        // ALL stores both the downloaded source and decoded forms on disk, so later loads of the
        // same URL can come from disk.
        val request = RequestOptions
            .diskCacheStrategyOf(DiskCacheStrategy.ALL)
        cacheDataRepository
            .loadCache(CacheKey.QR_BANKS)
            ?.parseBankList(gson = gson)
            ?.forEach { bank ->
                try {
                    // submit() returns a future without waiting, so this loop only queues
                    // downloads. Failures during the download itself are not caught here.
                    Glide.with(context)
                        .downloadOnly()
                        .load(bank.logoURL)
                        .apply(request)
                        .submit()
                } catch (throwable: Throwable) {
                    // Caught per bank so one bad logo request does not stop the rest from being
                    // queued.
                    Log.i(SyncDataRepository::class.simpleName, "Failed to cache the logo for the ${bank.bankName}", throwable)
                }
            }
    }

    /**
     * Same as cacheQrLogos, but for the list under SUB_BANKS.
     */
    fun cacheSubLogos() {
        val request = RequestOptions
            .diskCacheStrategyOf(DiskCacheStrategy.ALL)
        cacheDataRepository
            .loadCache(CacheKey.SUB_BANKS)
            ?.parseBankList(gson = gson)
            ?.forEach { bank ->
                try {
                    Glide.with(context)
                        .downloadOnly()
                        .load(bank.logoURL)
                        .apply(request)
                        .submit()
                } catch (throwable: Throwable) {
                    Log.i(SyncDataRepository::class.simpleName, "Failed to cache the logo for the ${bank.bankName}", throwable)
                }
            }
    }
}

/*
 * Turns payment links into ordered bank lists and remembers which banks were picked recently. Each
 * public method first sends the link to the QR branch or the subscription branch. Each branch has
 * its own pattern, bank cache key and recent-choice key. getBanks reads the cached bank file, asks
 * the remote source to sync, then reads the file again. saveLastSelected writes the recent-scheme
 * list that loadQrBanks and loadSubBanks read to put recently picked banks first.
 */
package app.sync

import android.util.Log
import app.links.StringListTypeToken
import app.links.isQrLink
import app.links.isSubscriptionLink
import app.links.parseBankList
import app.sources.BankInfoSource
import app.sources.CacheDataRepository
import app.sources.RemoteDataSource
import bank.info.model.BankInfoData
import bank.info.model.CacheKey
import com.google.gson.Gson
import java.util.regex.Pattern
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import sbp.payments.sdk.entity.BankDictionary
import sbp.payments.sdk.exception.BanksCacheIsEmptyException
import sbp.payments.sdk.exception.InvalidUrlStringException

public class BankInfoRepository(
    private val cacheDataRepository: CacheDataRepository,
    private val syncDataRepository: RemoteDataSource,
    private val gson: Gson,
) : BankInfoSource {

    /**
     * Returns normally only when the link is recognised and fully matches its branch's pattern; a
     * null or unrecognised link throws InvalidUrlStringException.
     */
    public override fun validateUrl(url: String?) {
        when {
            url == null -> throw InvalidUrlStringException(null)
            isQrLink(url) -> verifyQrUrl(url)
            isSubscriptionLink(url) -> verifySubUrl(url)
            else -> throw InvalidUrlStringException(url)
        }
    }

    public override fun saveLastSelected(url: String?, bankDictionary: BankDictionary) {
        when {
            url == null -> throw InvalidUrlStringException(null)
            isQrLink(url) -> {
                // When there is no cache, loadCache returns null, Gson returns null for null
                // input, and the elvis operator falls back to an empty list.
                val lastSelect = gson.fromJson<List<String>>(
                    cacheDataRepository.loadCache(CacheKey.LAST_QR_SELECTED),
                    StringListTypeToken().type
                ) ?: emptyList()
                val dbo = bankDictionary.dboLink.substringBefore(':')
                // Move-to-front with at most three entries: stored [a, b, c] with choice c gives
                // [c, a, b]; choice d gives [d, a, b, c], which is trimmed to [d, a, b].
                lastSelect.toMutableList().apply {
                    remove(dbo) // Remove old
                    add(index = 0, dbo)
                }.take(3).also { // Save Cache (last 3 select)
                    cacheDataRepository.saveCache(CacheKey.LAST_QR_SELECTED, gson.toJson(it))
                }
            }
            isSubscriptionLink(url) -> {
                // Same move-to-front as the QR branch, but under its own key, so the QR and
                // subscription histories stay separate.
                val lastSelect = gson.fromJson<List<String>>(
                    cacheDataRepository.loadCache(CacheKey.LAST_SUB_SELECTED),
                    StringListTypeToken().type
                ) ?: emptyList()
                val dbo = bankDictionary.dboLink.substringBefore(':')
                lastSelect.toMutableList().apply {
                    remove(dbo) // Remove old
                    add(index = 0, dbo)
                }.take(3).also { // Save Cache (last 3 select)
                    cacheDataRepository.saveCache(CacheKey.LAST_SUB_SELECTED, gson.toJson(it))
                }
            }
            else -> throw InvalidUrlStringException(url)
        }
    }

    /**
     * A null or unrecognised link throws as soon as getBanks is called, but the full pattern check
     * runs only when the flow is collected.
     */
    public override fun getBanks(url: String?): Flow<List<BankDictionary>> {
        return when {
            url == null -> throw InvalidUrlStringException(null)
            isQrLink(url) -> flow {
                if (!qrUrlPattern.matcher(url).matches()) {
                    throw InvalidUrlStringException(url)
                }
                // A collector can see up to two lists: the cached one at once, then a fresh one
                // after a successful sync; with no cache and a failed sync it gets one empty list.
                if (cacheDataRepository.hasCache(CacheKey.QR_BANKS)) { // Load Cache
                    emit(loadQrBanks(url))
                }
                // If a sync reports success but leaves the cache text null or blank, loadQrBanks
                // throws BanksCacheIsEmptyException out of the flow.
                if (syncDataRepository.syncQrData()) { // Load Data
                    emit(loadQrBanks(url))
                }
                // The cache is checked again after the sync, so the empty list is emitted only if
                // the file is still missing or zero-length.
                if (!cacheDataRepository.hasCache(CacheKey.QR_BANKS)) {
                    emit(emptyList())
                }
            }
            // Mirrors the QR flow, using the subscription pattern, sync call and cache key.
            isSubscriptionLink(url) -> flow {
                if (!subUrlPattern.matcher(url).matches()) {
                    throw InvalidUrlStringException(url)
                }
                if (cacheDataRepository.hasCache(CacheKey.SUB_BANKS)) { // Load Cache
                    emit(loadSubBanks(url))
                }
                if (syncDataRepository.syncSubData()) { // Load Data
                    emit(loadSubBanks(url))
                }
                if (!cacheDataRepository.hasCache(CacheKey.SUB_BANKS)) {
                    emit(emptyList())
                }
            }
            else -> throw InvalidUrlStringException(url)
        }
    }

    /** Загрузка кэша QR Банков */
    private fun loadQrBanks(url: String): List<BankDictionary> {
        // Every cached bank gets a link built from its schema and the given URL, in cache order,
        // before the list is reordered by recent choices.
        val dictionary = mutableListOf<BankDictionary>()

        // Load Banks List
        val banksCache = runCatching { cacheDataRepository.loadCache(CacheKey.QR_BANKS) }
            .getOrNull()
        // runCatching turns a read failure into null, so a missing, unreadable or blank cache all
        // end in BanksCacheIsEmptyException.
        if (banksCache.isNullOrBlank()) {
            throw BanksCacheIsEmptyException
        }
        val banks = banksCache.parseBankList(gson)

        // Build Banks Dictionary
        banks.mapTo(dictionary) { bankInfo ->
            BankDictionary(
                bankName = bankInfo.bankName,
                logoURL = bankInfo.logoURL,
                dboLink = buildDboLink(bankInfo, url)
            )
        }

        // Load Last Select
        val lastSelect = gson.fromJson<List<String>>(
            cacheDataRepository.loadCache(CacheKey.LAST_QR_SELECTED),
            StringListTypeToken().type
        ) ?: emptyList()

        // Build Last Select Dictionary
        val selectedDictionary = mutableListOf<BankDictionary>()
        // Each stored scheme picks the first bank whose link starts with that scheme, in stored
        // order; a scheme that matches no bank is skipped.
        lastSelect.forEach { selectDbo ->
            dictionary.find { dictionaryDbo ->
                dictionaryDbo.dboLink.substringBefore(':') == selectDbo
            }?.also { selectedDictionary.add(it) }
        }

        val joinedDictionary = mutableListOf<BankDictionary>()
        joinedDictionary.addAll(selectedDictionary)
        // Data-class equality removes the picked banks from the rest, which keep their cache
        // order; e.g. banks [A, B, C] with recent [c] give [C, A, B].
        joinedDictionary.addAll(dictionary.filter { it !in selectedDictionary })

        return joinedDictionary
    }

    /** Загрузка кэша SUB Банков */
    private fun loadSubBanks(url: String): List<BankDictionary> {
        // Same steps as loadQrBanks, but reading the subscription bank file and the subscription
        // recent list.
        val dictionary = mutableListOf<BankDictionary>()

        // Load Banks List
        val banksCache = runCatching { cacheDataRepository.loadCache(CacheKey.SUB_BANKS) }
            .getOrNull()
        if (banksCache.isNullOrBlank()) {
            throw BanksCacheIsEmptyException
        }
        val banks = banksCache.parseBankList(gson)

        // Build Banks Dictionary
        banks.mapTo(dictionary) { bankInfo ->
            BankDictionary(
                bankName = bankInfo.bankName,
                logoURL = bankInfo.logoURL,
                dboLink = buildDboLink(bankInfo, url),
            )
        }

        // Load Last Select
        val lastSelect = gson.fromJson<List<String>>(
            cacheDataRepository.loadCache(CacheKey.LAST_SUB_SELECTED),
            StringListTypeToken().type
        ) ?: emptyList()

        // Build Last Select Dictionary
        val selectedDictionary = mutableListOf<BankDictionary>()
        lastSelect.forEach { selectDbo ->
            dictionary.find { dictionaryDbo ->
                dictionaryDbo.dboLink.substringBefore(':') == selectDbo
            }?.also { selectedDictionary.add(it) }
        }

        val joinedDictionary = mutableListOf<BankDictionary>()
        joinedDictionary.addAll(selectedDictionary)
        joinedDictionary.addAll(dictionary.filter { it !in selectedDictionary })

        return joinedDictionary
    }

    /** Верификатор QR Ссылки */
    private fun verifyQrUrl(url: String?) = kotlin.runCatching {
        // matches() needs the whole string to fit the pattern; a failure is logged with the URL,
        // then getOrThrow rethrows it to the caller.
        val matcher = qrUrlPattern.matcher(url ?: "")
        if (!matcher.matches()) {
            throw InvalidUrlStringException(url)
        }
    }.onFailure {
        Log.w(TAG, "Failed to verifyUrl: $url", it)
    }.getOrThrow()

    /** Верификатор SUB Ссылки */
    private fun verifySubUrl(url: String?) = kotlin.runCatching {
        // Same logging and rethrow as verifyQrUrl, checked against the subscription pattern.
        val matcher = subUrlPattern.matcher(url ?: "")
        if (!matcher.matches()) {
            throw InvalidUrlStringException(url)
        }
    }.onFailure {
        Log.w(TAG, "Failed to verifyUrl: $url", it)
    }.getOrThrow()

    private companion object {
        private const val TAG = "BankInfoRepository"

        // Case-insensitive, with a fixed https host, and at least one character of path required
        // after the slash.
        private val qrUrlPattern: Pattern =
            Pattern.compile("https://qr\\.nspk\\.ru/.+", Pattern.CASE_INSENSITIVE)

        private val subUrlPattern: Pattern =
            Pattern.compile("https://sub\\.nspk\\.ru/.+", Pattern.CASE_INSENSITIVE)

        private fun buildDboLink(bankInfo: BankInfoData, url: String): String {
            return bankInfo.schema + ':' + url.substringAfter(':')
        }
    }
}

/*
 * Decides whether the SDK must be blocked for a client id, using a remote configuration cached in
 * SharedPreferences for one calendar day. fetchConfig is the entry point. With no cache, or a
 * cache from another day, it downloads the config, stores its lists, version thresholds, web URL
 * and toggles, and checks the downloaded values. Otherwise it rebuilds the version data from the
 * cache and checks that. getHostWhiteList only reads what the last download stored.
 */
package zaltafen.sdk.auth.repo.config

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import android.webkit.URLUtil
import java.util.Calendar
import java.util.Locale
import zaltafen.sdk.auth.analytics.ZaltaFenAnalyticsPlugin
import zaltafen.sdk.auth.analytics.ZaltaFenBlockReason
import zaltafen.sdk.auth.model.VersionSDKMessage
import zaltafen.sdk.auth.model.response.AndroidVersionSdkData
import zaltafen.sdk.auth.model.response.ConfigModel
import zaltafen.sdk.auth.model.response.ZaltaFenServerException
import zaltafen.sdk.auth.remote.ConfigApiMapper
import zaltafen.sdk.auth.repo.BuildConfigWrapper
import zaltafen.sdk.auth.utils.getDayAndYear
import zaltafen.sdk.auth.utils.getToLowerCase
import zaltafen.sdk.auth.utils.toLowerCase

class ConfigRepository(
    private val analytics: ZaltaFenAnalyticsPlugin,
    private val apiMapper: ConfigApiMapper,
    private val cacheData: SharedPreferences,
    private val appContext: Context
) {

    /**
     * On ZaltaFenServerException nothing is written and the result is false, so a failed download
     * never blocks.
     */
    private fun loadConfigFromNetwork(clientId: String, cacheTime: Long, sdkVersion: String): Boolean {
        return try {
            val configModel = apiMapper.getConfigModel()
            val editor = cacheData.edit()
            // The cache timestamp is written only here, so a second fetchConfig on the same day
            // reads the cache instead.
            editor.putLong(CACHE_TIME_KEY, cacheTime)
            editor.putStringSet(CACHE_BLACKLIST_KEY, configModel.blackList)
            editor.putStringSet(
                    CACHE_HOST_WHITE_LIST_KEY, configModel.hostWhiteList
            )
            val androidSdkData = configModel.versionData.android
            editor.putStringSet(
                    CACHE_VERSION_ERROR_KEY, androidSdkData.errorSet
            )
            editor.putString(CACHE_VERSION_WARNING_KEY, androidSdkData.warningVersion)
            editor.putString(CACHE_VERSION_CURRENT_KEY, androidSdkData.currentVersion)
            saveWebUrl(editor, clientId, configModel)
            editor.putBoolean(WEB_VIEW_ENABLED_KEY, configModel.toggles?.zaltaFenWebViewEnabled ?: false)
            // apply() on this last put commits every earlier put on the editor. Missing toggles
            // leave the web view flag off and the OIDC 2 app flag on.
            editor.putBoolean(OIDC_2_APP_ENABLED_KEY, configModel.toggles?.sberIDOIDC2AppEnabled ?: true).apply()
            val isError = (checkSdkVersion(configModel.versionData.android, sdkVersion)
                    == VersionSDKMessage.ERROR)
            // The version check above has already run and logged before the blacklist is checked.
            return isBlacklisted(configModel.blackList, clientId) || isError
        } catch (e: ZaltaFenServerException) {
            false
        }
    }

    /**
     * Reruns the same checks on cached values. A missing key makes a !! throw, and the catch below
     * then downloads the whole config again; cacheTime is used only for that fallback.
     */
    private fun checkCachedConfig(clientId: String, cacheTime: Long, sdkVersion: String): Boolean {
        return try {
            val currentVersion = cacheData.getString(CACHE_VERSION_CURRENT_KEY, null)!!
            val warningVersion = cacheData.getString(CACHE_VERSION_WARNING_KEY, null)!!
            val errorVersion = cacheData.getStringSet(CACHE_VERSION_ERROR_KEY, null)!!
            val versionSdkData = AndroidVersionSdkData(
                    currentVersion,
                    warningVersion,
                    errorVersion
            )
            val isError = (checkSdkVersion(versionSdkData, sdkVersion)
                    == VersionSDKMessage.ERROR)
            val blacklistDataCache = cacheData.getStringSet(CACHE_BLACKLIST_KEY, null)!!
            isBlacklisted(blacklistDataCache, clientId) || isError
        } catch (e: NullPointerException) {
            // Incomplete cache: fall back to the network
            loadConfigFromNetwork(clientId, cacheTime, sdkVersion)
        }
    }

    /**
     * Entries are lowercased while clientId arrives lowercased from fetchConfig, so the match
     * ignores case. Each hit reports a block, including checks served from the cache.
     */
    private fun isBlacklisted(blackList: Set<String>, clientId: String): Boolean {
        val isBlacklisted = blackList.toLowerCase().contains(clientId)
        if (isBlacklisted) {
            analytics.reportBlock(ZaltaFenBlockReason.BLACKLIST)
        }
        return isBlacklisted
    }

    /**
     * A per-client URL wins when oidcUrlMap holds the client id in any letter case; otherwise
     * oidcWebUrl is used. A null or invalid URL writes nothing, so a URL stored by an earlier
     * download stays.
     */
    private fun saveWebUrl(editor: SharedPreferences.Editor, clientId: String, configModel: ConfigModel) {
        val url = configModel.oidcUrlMap?.getToLowerCase(clientId) ?: configModel.oidcWebUrl
        if (URLUtil.isValidUrl(url)) {
            editor.putString(OIDC_WEB_URL_KEY, url)
        }
    }

    private fun getVersionMessage(versionSDKMessage: VersionSDKMessage, currentVersion: String): String {
        return appContext.getString(versionSDKMessage.messageRes, currentVersion)
    }

    /**
     * Missing parts count as "0", so "2.4" equals "2.4.0". Parts compare as integers when both
     * parse and as strings otherwise, e.g. "2.4.3" against "2.10" gives 4 < 10, which is negative.
     */
    private fun compareVersions(first: String, second: String): Int {
        val firstParts = first.split(".")
        val secondParts = second.split(".")
        for (i in 0 until maxOf(firstParts.size, secondParts.size)) {
            val a = firstParts.getOrNull(i) ?: "0"
            val b = secondParts.getOrNull(i) ?: "0"
            val aNum = a.toIntOrNull()
            val bNum = b.toIntOrNull()
            val result = if (aNum != null && bNum != null) aNum.compareTo(bNum) else a.compareTo(b)
            if (result != 0) return result
        }
        return 0
    }

    /**
     * The error set is checked first. Versions then compare part by part as numbers, so "2.10.0"
     * sorts after "2.9.0". A version equal to warningVersion gives WARNING.
     */
    private fun checkSdkVersion(versionSdkData: AndroidVersionSdkData, sdkVersion: String): VersionSDKMessage {
        // With warning "2.3.0" and current "2.5.0": "2.3.0" gives WARNING, "2.4.3" gives INFO, and
        // "2.5.0" or later gives CURRENT. Only ERROR reports to analytics.
        val versionSDKMessage: VersionSDKMessage = if (versionSdkData.errorSet.contains(sdkVersion)) {
            analytics.reportBlock(ZaltaFenBlockReason.SDK_VERSION)
            VersionSDKMessage.ERROR
        } else if (compareVersions(sdkVersion, versionSdkData.warningVersion) <= 0) {
            VersionSDKMessage.WARNING
        } else if (compareVersions(sdkVersion, versionSdkData.currentVersion) < 0) {
            VersionSDKMessage.INFO
        } else {
            VersionSDKMessage.CURRENT
        }
        // CURRENT logs nothing and returns at once; each other level logs the formatted message at
        // the matching priority.
        when (versionSDKMessage) {
            VersionSDKMessage.ERROR -> Log.e(TAG, getVersionMessage(versionSDKMessage, versionSdkData.currentVersion))
            VersionSDKMessage.WARNING -> Log.w(TAG, getVersionMessage(versionSDKMessage, versionSdkData.currentVersion))
            VersionSDKMessage.INFO -> Log.i(TAG, getVersionMessage(versionSDKMessage, versionSdkData.currentVersion))
            else -> return VersionSDKMessage.CURRENT
        }
        return versionSDKMessage
    }

    /**
     * Returns true when the client id is blacklisted or the SDK version is in the error set. A
     * stored cache time of 0 means no config was ever saved.
     */
    fun fetchConfig(clientId: String): Boolean {
        val lowerCaseClientId = clientId.lowercase(Locale.getDefault())
        val currentDay = Calendar.getInstance()
        val currentTime = currentDay.timeInMillis
        val cacheTime = cacheData.getLong(CACHE_TIME_KEY, 0)
        return if (cacheTime == 0L) {
            Log.d(TAG, "Start loading config from network no cache")
            loadConfigFromNetwork(lowerCaseClientId, currentTime, BuildConfigWrapper.getVersionName())
        } else {
            // The cached config stays valid within the same calendar day
            if (getDayAndYear(currentTime) != getDayAndYear(cacheTime)) {
                Log.d(TAG, "Start loading config from network expired cache")
                loadConfigFromNetwork(lowerCaseClientId, currentTime, BuildConfigWrapper.getVersionName())
            } else {
                Log.d(TAG, "Start check by config from cache")
                checkCachedConfig(lowerCaseClientId, currentTime, BuildConfigWrapper.getVersionName())
            }
        }
    }

    /**
     * Null until a download has succeeded; the set is returned whatever the cache's age.
     */
    fun getHostWhiteList(): Set<String>? {
        return cacheData.getStringSet(CACHE_HOST_WHITE_LIST_KEY, null)
    }

    /**
     * Keys shared by the write and read paths; renaming one loses values stored under the old key.
     */
    private companion object {
        private const val TAG = "ConfigRepository"
        private const val CACHE_TIME_KEY = "sber_id_config_cache_time_key"
        private const val CACHE_BLACKLIST_KEY = "sber_id_blacklist_cache_data_key"
        private const val CACHE_HOST_WHITE_LIST_KEY = "sber_id_host_white_list_cache_data_key"
        private const val CACHE_VERSION_ERROR_KEY = "sber_id_error_version_sdk_key"
        private const val CACHE_VERSION_WARNING_KEY = "sber_id_warning_version_sdk_key"
        private const val CACHE_VERSION_CURRENT_KEY = "sber_id_current_version_sdk_key"
        private const val WEB_VIEW_ENABLED_KEY = "sber_id_web_view_enabled_key"
        private const val OIDC_2_APP_ENABLED_KEY = "sber_id_oidc_2_app_enabled_key"
        private const val OIDC_WEB_URL_KEY = "sber_id_oidc_web_url_key"
    }
}

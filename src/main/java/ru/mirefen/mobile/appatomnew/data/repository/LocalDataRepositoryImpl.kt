/*
 * Stores and reads app settings and session values in SharedPreferences, such as the push and
 * screensaver switches, onboarding status, login, password, email, user id, reset type and theme
 * colors. Most writes go through PreferenceHelper.putPreference. changeAuthToken instead writes
 * directly with commit() on the IO dispatcher under a mutex, and it resets the accounts model when
 * the token changes. String and boolean reads fall back to an empty string or false when their key
 * is absent.
 */
package ru.mirefen.mobile.appatomnew.data.repository

import android.content.SharedPreferences
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import ru.mirefen.mobile.appatomnew.data.local.PreferenceHelper
import ru.mirefen.mobile.appatomnew.domain.repository.LocalDataRepository
import ru.mirefen.mobile.appatomnew.presentation.ThemesColors
import ru.mirefen.mobile.appatomnew.presentation.main.AccountsModel
import ru.mirefen.mobile.appatomnew.presentation.parseThemesColors

/**
 * Реализация репозитория для работы с локальными данными и настройками.
 * Инкапсулирует логику работы с SharedPreferences и AccountsModel.
 */
class LocalDataRepositoryImpl @Inject constructor(
    private val preferences: SharedPreferences,
    private val accountsModel: AccountsModel
) : LocalDataRepository {

    // Атомарная операция для безопасной смены сессии без гонки данных
    private val mutex = Mutex()

    override fun isPushEnabled() = preferences.getBoolean("push_status", false)


    override suspend fun getPassword() = preferences.getString("password", "") as String

    override suspend fun getAuthToken(): String {
        return preferences.getString("auth_token", "") as String
    }


    override suspend fun saveOnboardingStatus(status: Boolean) {
        PreferenceHelper.putPreference(
            preferences,
            "onboarding_status",
            status
        )
    }

    override suspend fun saveResetType(resetType: String) {
        // Lowercasing with Locale.ROOT keeps the stored value the same on every device locale, so
        // "SMS" is stored as "sms". getResetType returns this stored lowercase form.
        val prepareData = resetType.lowercase(Locale.ROOT)
        PreferenceHelper.putPreference(preferences, "resetPassword", prepareData)

    }



    override suspend fun saveUserId(id: Long) {

            PreferenceHelper.putPreference(preferences, "USER_ID", id)

    }

    override suspend fun savePassword(password: String) {


        PreferenceHelper.putPreference(preferences, "password", password)

    }

    /**
     * Stores the raw string unparsed. getThemeColors later reads it from the same key and turns it
     * into ThemesColors.
     */
    override fun saveThemeColors(colors: String) {
        PreferenceHelper.putPreference(
            preferences,
            "theme_color_key",
            colors

        )

    }


    override suspend fun changeAuthToken(token: String) {
        // The lock keeps the read, compare, reset and write steps of one call from interleaving
        // with another call. Without it, two concurrent calls could both read the old token.
        mutex.withLock {
            val previousToken = getAuthToken()
            // Only a token that differs from the stored one resets accountsModel, and the reset
            // happens before the new token is written. Saving the same token again leaves the
            // accounts untouched.
            if (previousToken != token) {
                accountsModel.reset()
            }

            val isSaved = withContext(Dispatchers.IO) {
                // commit() writes synchronously and returns whether it succeeded, so it runs on
                // the IO dispatcher and its result is checked below.
                preferences.edit().putString("auth_token", token).commit()
            }

            if (!isSaved) {
                // The exception leaves withLock, which still releases the mutex. accountsModel may
                // already have been reset at this point.
                throw IllegalStateException("Session could not be saved")
            }
        }
    }

    override suspend fun saveUserEmail(email: String?) {
        PreferenceHelper.putPreference(
            preferences,
            "USER_EMAIL",
            email
        )
    }

    override suspend fun getLogin(): String {
        return preferences.getString("login", "") as String
    }

    override suspend fun getResetType(): String {
        return preferences.getString("resetPassword", "") as String

    }

    override fun setPushEnabled(enabled: Boolean) {
        PreferenceHelper.putPreference(
            preferences,
            "push_status",
            enabled
        )
    }

    override fun isScreensaverEnabled(): Boolean {

        return preferences.getBoolean("screensaver_status", false)
    }


    override fun setScreensaverEnabled(enabled: Boolean) {
        PreferenceHelper.putPreference(
            preferences,
            "screensaver_status",
            enabled
        )
    }

    override fun getThemeColors(): ThemesColors = parseThemesColors(
        preferences.getString(
            "theme_color_key", ""
        ) as String

    )

    override suspend fun saveLogin(login: String) {
        PreferenceHelper.putPreference(
            preferences,
            "login",
            login
        )
    }

    override fun getUserEmail(): String {
        return preferences.getString("USER_EMAIL", "") as String
    }

}

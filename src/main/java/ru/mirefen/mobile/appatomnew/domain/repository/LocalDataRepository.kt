/*
 * Declares the values kept on the device. Push and screensaver flags and theme colors are read and
 * written synchronously, while the password, login, reset type, auth token, onboarding status and
 * user id go through suspending calls.
 */
package ru.mirefen.mobile.appatomnew.domain.repository

import ru.mirefen.mobile.appatomnew.presentation.ThemesColors

/**
 * Репозиторий для хранения и получения информации, сохраняемой локально
 * на устройстве пользователя.
 */
interface LocalDataRepository {

    fun isPushEnabled(): Boolean
    fun setPushEnabled(value: Boolean)
    fun isScreensaverEnabled(): Boolean
    fun setScreensaverEnabled(value: Boolean)
    /**
     * Colors are saved as a String but read back through getThemeColors as a ThemesColors object.
     */
    fun saveThemeColors(colors: String)
    suspend fun savePassword(password: String)
    suspend fun getPassword(): String
    /**
     * Read synchronously, although saveUserEmail suspends and accepts null.
     */
    fun getUserEmail(): String

    suspend fun getResetType(): String
    suspend fun getLogin(): String

    suspend fun saveResetType(resetType: String)

    suspend fun saveUserEmail(email: String?)

    suspend fun changeAuthToken(token: String)

    suspend fun saveOnboardingStatus(status: Boolean)

    suspend fun saveLogin(login: String)

    suspend fun saveUserId(id: Long)

    suspend fun getAuthToken(): String

    // Темы
    fun getThemeColors(): ThemesColors

}

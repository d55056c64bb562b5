package ru.mirefen.mobile.appatomnew.domain.repository

import ru.mirefen.mobile.appatomnew.presentation.ThemesColors

/**
 * Репозиторий для хранения и получения информации, сохраняемой локально
 * на устройстве пользователя.
 */
interface LocalDataRepository {

    /**
     * The plain members are not suspend, so they run on the caller's thread. The save and load
     * members below suspend.
     */
    fun isFirstLaunch(): Boolean
    fun setBiometricEnabled(value: Boolean)
    fun isBiometricEnabled(): Boolean
    fun setNotificationsEnabled(value: Boolean)
    fun saveToken(token: String)
    suspend fun saveUserName(name: String)
    suspend fun getSavedUser(): String
    fun getDeviceId(): String

    suspend fun clearSession(): String
    suspend fun loadPhone(): String

    // Пин-код
    suspend fun savePin(pin: String)

    // Локализация
    suspend fun saveLanguage(languageCode: String?)

    // Логин
    suspend fun changeAuthToken(login: String)

    suspend fun saveFlag(flag: Boolean)

    suspend fun saveDeviceToken(token: String)

    suspend fun saveTimestamp(changedAt: Long)

    suspend fun loadSettings(): String

    // Темы
    fun getThemeColors(): ThemesColors

}

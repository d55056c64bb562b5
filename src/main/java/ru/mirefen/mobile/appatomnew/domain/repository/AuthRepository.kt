package ru.mirefen.mobile.appatomnew.domain.repository

import ru.mirefen.mobile.appatomnew.presentation.passwordforgot.PasswordResetMethods

/**
 * Интерфейс репозитория аутентификации.
 */
interface AuthRepository {
    /**
     * All results are Any?, so the caller checks them. verifyOtp and confirmCode take several
     * String parameters in different orders plus a Boolean flag, so positional arguments are easy
     * to swap.
     */
    suspend fun verifyOtp(login: String, code: String, phone: String, requestId: String, flag: Boolean): Any?
    suspend fun signUp(login: String, password: String): Any?
    suspend fun confirmCode(login: String, code: String, phone: String, flag: Boolean, password: String): Any?
    suspend fun changePassword(token: String, login: String, oldPassword: String, newPassword: String): Any?
    suspend fun resetPassword(method: PasswordResetMethods, login: String, email: String): Any?
    suspend fun refreshToken(refreshToken: String, login: String, password: String, userId: String): Any?
    suspend fun signOut(login: String, token: String): Any?
    suspend fun signIn(login: String, password: String): Any?
    suspend fun checkSession(token: String): Any?
    suspend fun sendOtp(login: String): Any?
}

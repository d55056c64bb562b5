/*
 * Declares the login, signup, password-reset and account-binding calls. Signup and reset run
 * before a session exists and take no token, while bindLs, removeLs and getLsList take one.
 * userAuth, confirmRegistration and userCodeSuccess are the calls that end with an AuthToken.
 */
package ru.mirefen.mobile.appatomnew.domain.repository

import ru.mirefen.mobile.appatomnew.data.models.AuthToken
import ru.mirefen.mobile.appatomnew.data.models.BooleanAndTextMessageDto
import ru.mirefen.mobile.appatomnew.data.models.TextMessageDto
import ru.mirefen.mobile.appatomnew.data.remote.model.DataListResponseResult
import ru.mirefen.mobile.appatomnew.data.remote.model.DataResponseResult
import ru.mirefen.mobile.appatomnew.domain.entity.LsListItem
import ru.mirefen.mobile.appatomnew.domain.entity.SData
import ru.mirefen.mobile.appatomnew.presentation.passwordforgot.PasswordResetMethods

/**
 * Интерфейс репозитория аутентификации.
 */
interface AuthRepository {
    /**
     * Failures come back as result false with errorCode and errorText; confirmRegistration takes
     * the code of the SMS or, with isEmail, of the e-mail.
     */
    suspend fun confirmRegistration(login: String, password: String, email: String, isEmail: Boolean, code: String): DataResponseResult<AuthToken?>
    suspend fun userAuth(login: String, password: String): DataResponseResult<AuthToken?>
    /**
     * balanceOrSurname carries either value in one String, so the caller decides which one to
     * send; skipConfirm is passed on as given.
     */
    suspend fun bindLs(token: String, lsNumber: String, balanceOrSurname: String, lsName: String, skipConfirm: Boolean): DataResponseResult<TextMessageDto?>
    suspend fun registerUser(login: String, password: String, email: String, code: String): DataResponseResult<BooleanAndTextMessageDto?>
    /**
     * methods picks the reset channel from PasswordResetMethods, and phoneMail must hold the
     * matching phone or e-mail.
     */
    suspend fun userCodeSend(methods: PasswordResetMethods, phoneMail: String, code: String): DataResponseResult<TextMessageDto?>
    /**
     * Both password entries are passed separately; this signature does not require them to match.
     */
    suspend fun userCodeSuccess(phone: String, code: String, password1: String, password2: String): DataResponseResult<AuthToken?>
    suspend fun userCodeConfirm(phone: String, code: String): DataResponseResult<TextMessageDto?>
    suspend fun removeLs(token: String, lsNumber: String): DataResponseResult<TextMessageDto?>
    suspend fun getLsList(token: String): DataListResponseResult<LsListItem>
    suspend fun getSignupSaltCode(phone: String): DataResponseResult<SData?>
}

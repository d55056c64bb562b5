/*
 * Declares sign-up operations: setting phone and email, sending confirmation codes, setting and
 * resending the password, and reporting loading; only showLoadingProcess suspends.
 */
package ru.mirefen.mobile.appatomnew.presentation.signup

interface SignupView {
    fun setNewPhoneAndEmail(phone: String, email: String)
    fun sendConfirmationCode(string: String)
    fun sendConfirmationEmailCode(emailCode: String)
    fun sendConfirmationSmsCode(smsCode: String)
    suspend fun showLoadingProcess(loadingProcess: Boolean)
    fun setSignupConfirmEmail(password: String)
    fun setNewPassword(password: String)
    fun resendNewPassword()
}

/*
 * Declares the login screen's actions: biometric sign-in, sign-in with login and password,
 * updating the token, login or password, checking login status and reporting a received token.
 */
package ru.mirefen.mobile.appatomnew.presentation.login

interface ILoginView {
    fun androidAuth()
    fun auth(login: String, password: String)
    fun changeAuthToken(authToken: String)
    fun changeLogin(login: String)
    fun changePassword(password: String)
    fun checkLoginStatus()
    fun onLoginSuccess(token: String)
}

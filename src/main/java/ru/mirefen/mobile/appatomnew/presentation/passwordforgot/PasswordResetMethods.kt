/*
 * Names the two reset channels, SMS and e-mail, that the fragment switches between.
 */
package ru.mirefen.mobile.appatomnew.presentation.passwordforgot

enum class PasswordResetMethods {
    SMS,
    EMAIL
}

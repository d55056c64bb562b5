/*
 * Contract for showing a password, optionally masked, with error text.
 */
package ru.mirefen.mobile.appatomnew.presentation.profile

interface ProfileView {
    fun showPassword(password: String?, maskPassword: Boolean, error: String = "")
}

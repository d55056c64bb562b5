/*
 * Declares the two update sources, RU_STORE and GOOGLE, as enum constants.
 */
package ru.mirefen.mobile.appatomnew.presentation.inappupdate

enum class AppUpdateSource {
    RU_STORE,
    GOOGLE
}

package ru.mirefen.mobile.appatomnew.presentation.main

/**
 * Possible states of the account list, including one that requires authentication.
 */
enum class AccountListStatus {
    RESTORING,
    READY,
    ERROR,
    AUTH_REQUIRED,
}

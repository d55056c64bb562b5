package ru.mirefen.mobile.appatomnew.presentation.main

/**
 * Possible load states of account details; ordinals follow declaration order.
 */
enum class AccountDetailsStatus {
    NOT_LOADED,
    LOADING,
    READY,
    ERROR
}

/*
 * Immutable holder of one account name string.
 */
package ru.mirefen.mobile.appatomnew.domain.entity

data class AccountName(
    val name: String
)

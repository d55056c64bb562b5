/*
 * Mutable account record; every field has a default, allowing no-argument construction.
 */
package ru.mirefen.mobile.appatomnew.domain.entity

data class AccountListItem(
    var id: String = "",
    var accountNumber: String = "",
    var accountName: String = "",
    var mainLs: String = ""
)

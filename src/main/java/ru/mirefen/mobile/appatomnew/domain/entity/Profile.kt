/*
 * User profile record; only id and login are non-null.
 */
package ru.mirefen.mobile.appatomnew.domain.entity

import java.util.Date

data class Profile(
    val id: Long,
    val login: String,
    val email: String?,
    val phone: String?,
    val password: String?,
    val createdDate: String?,
    val updatedDate: Date?,
)

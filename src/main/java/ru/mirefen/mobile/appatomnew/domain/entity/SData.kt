/*
 * Wraps a single string value; equality and hashing follow it.
 */
package ru.mirefen.mobile.appatomnew.domain.entity

data class SData(
    val value: String
)

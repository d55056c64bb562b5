/*
 * Holds a URL that may be null, so readers must handle its absence.
 */
package ru.mirefen.mobile.appatomnew.domain.entity

data class UrlData(
    val url: String?
)

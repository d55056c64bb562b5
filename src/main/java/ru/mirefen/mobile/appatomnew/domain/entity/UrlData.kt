package ru.mirefen.mobile.appatomnew.domain.entity

/**
 * A link returned by the server, such as a receipt page.
 */
data class UrlData(
    val url: String
)

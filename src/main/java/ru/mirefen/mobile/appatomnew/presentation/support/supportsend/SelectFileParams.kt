package ru.mirefen.mobile.appatomnew.presentation.support.supportsend

/**
 * What the system file picker offers, as a MIME type or a type pattern.
 */
data class SelectFileParams(
    val mime: String
)

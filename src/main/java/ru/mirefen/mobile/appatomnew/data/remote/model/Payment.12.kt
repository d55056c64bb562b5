package ru.mirefen.mobile.appatomnew.data.remote.model

/**
 * Private to this file, so only declarations in Payment.kt can see it.
 */
private const val UNDEFINED_TITLE = ""

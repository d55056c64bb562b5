package ru.mirefen.mobile.appatomnew.presentation.signup

/**
 * This is top-level, so other code in this package can match results against the same request
 * code.
 */
const val REQ_USER_CONSENT = 100

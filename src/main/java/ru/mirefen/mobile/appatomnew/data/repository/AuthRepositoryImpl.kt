package ru.mirefen.mobile.appatomnew.data.repository

/**
 * Matches any single non-digit; replacing matches with "" keeps digits only, e.g. "+7 (900)"
 * becomes "7900".
 */
private val nonDigitRegex = Regex("[^\\d]")

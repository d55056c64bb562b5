/*
 * Holds a single ru-RU Locale that getRuLocale returns to the formatters in this package.
 */
package ru.mirefen.mobile.appatomnew.domain.ext

import java.util.Locale

private val ruLocale = Locale("ru", "RU")

fun getRuLocale(): Locale = ruLocale

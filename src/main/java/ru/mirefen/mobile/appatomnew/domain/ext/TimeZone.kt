/*
 * Holds a single GMT TimeZone, returned by getGmtTimeZone and used by formatDotDate.
 */
package ru.mirefen.mobile.appatomnew.domain.ext

import java.util.TimeZone

private val gmtTimeZone = TimeZone.getTimeZone("GMT")

fun getGmtTimeZone(): TimeZone = gmtTimeZone

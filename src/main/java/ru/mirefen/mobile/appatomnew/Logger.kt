/*
 * Sends debug lines to Timber under a tag; several arguments are joined with ", ", and a null
 * argument prints as "null".
 */
package ru.mirefen.mobile.appatomnew

import timber.log.Timber

object Logger {
    private fun toLogString(message: Any?): CharSequence = message.toString()

    fun log(tag: String, vararg args: Any?) {
        val buffer = args.joinToString(transform = ::toLogString)
        Timber.tag(tag).d(buffer)
    }

    fun log(tag: String, message: Any?) = log(tag, *arrayOf(message))
}

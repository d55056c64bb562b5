/*
 * Converts between Byte and Boolean: any nonzero byte is true, and true becomes 1.
 */
package platform.mobile.clickstream.utils

fun Byte.toBoolean() = this != 0.toByte()

fun Boolean.toByte() = if (this) 1.toByte() else 0.toByte()

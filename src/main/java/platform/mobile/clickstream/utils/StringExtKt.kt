/*
 * String helpers for cleaning and bounding text: whitespace replacement, null-tolerant emptiness
 * and equality checks, truncation, SHA-256 hex hashing and Luhn card-number detection. The
 * nullable variants differ in whether null comes back as null or as an empty string. checkLuhn
 * builds on isLuhnValid, which ignores every non-digit character.
 */
package platform.mobile.clickstream.utils

import java.security.MessageDigest

private val whitespacePattern = Regex(pattern = "[\n\r\t\u00A0\u0000]")

fun String?.replaceWhitespace(replaceValue: String = " "): String {
    if (this == null || this.isEmpty()) return ""
    return replace(regex = whitespacePattern, replacement = replaceValue)
}


/**
 * Digit counts accepted before the checksum runs; for example "4111 1111 1111 1111" has 16 digits
 * and passes, while any 15-digit string fails whatever its checksum.
 */
private val validLengths = listOf(13, 16, 18, 19)

// True if the digits of the string have a card number length and pass the Luhn checksum
fun String.isLuhnValid(): Boolean {
    val digits = mutableListOf<Int>()
    this.forEach { char ->
        if (char.isDigit()) {
            digits.add(char.digitToInt())
        }
    }
    if (digits.isEmpty()) return false
    if (!validLengths.any { it == digits.size }) return false
    // Starting from the rightmost digit, every second digit is doubled and reduced by 9 if above
    // 9, so 8 becomes 7.
    return digits
        .reversed()
        .mapIndexed { index, i ->
            if (index % 2 == 0) {
                i
            } else {
                (i * 2).let {
                    if (it <= 9) it
                    else (it) - 9
                }
            }
        }
        .sum() % 10 == 0
}

// Masks strings that look like a valid card number
fun String.checkLuhn(): String {
    if (isLuhnValid()) {
        return "!luhn failed!"
    } else {
        return this
    }
}

fun String?.ifNotEmpty(action: (String) -> Unit) {
    if (this != null && this.isNotEmpty()) {
        action(this)
    }
}

fun String?.replaceWhitespaceOrNull(replaceValue: String = " "): String? {
    return this?.replaceWhitespace(replaceValue)
}

fun String?.isNullOrEqual(otherString: String?): Boolean {
    if (this == null) return true
    return this == otherString
}

fun String.sha256Hex(): String {
    val bytes = this.toByteArray()
    val md = MessageDigest.getInstance("SHA-256")
    val digest = md.digest(bytes)
    // Each byte becomes two lowercase hex characters, so the result always has 64 characters.
    return digest.fold("") { str, it -> str + "%02x".format(it) }
}

fun String?.truncate(charCount: Int = 255): String {
    if (this == null || isEmpty()) {
        return ""
    }
    return substring(0, minOf(charCount, length))
}

fun String?.truncateOrNull(charCount: Int = 255): String? {
    if (this == null) {
        return null
    }
    return this.truncate(charCount)
}

/*
 * Parses a file's "key: value" lines into a map holding only the needed keys; any failure gives an
 * empty map.
 */
package platform.mobile.clickstream.meta.dataprovider.helpers.staticid.uniqueidentifier.utils

import java.io.File

fun readFilteredProperties(filePath: String, neededKeys: Set<String>): Map<String, String> {
    return runCatching {
        File(filePath)
            .readLines()
            .mapNotNull { it.parseLine() }
            .filter { it.first in neededKeys }
            .associate { (key, value) -> key to value }
    }.getOrDefault(emptyMap())
}

fun String.parseLine(): Pair<String, String>? {
    // Splits at the first colon only, so " device name : a:b" becomes ("DEVICE_NAME", "a:b"). A
    // line with no colon or an empty value gives null.
    return split(":", limit = 2)
        .map { it.trim() }
        .takeIf { it.size > 1 && it.last().isNotEmpty() }
        ?.let { tokens -> tokens.first().uppercase().replace(" ", "_") to tokens[1] }
}

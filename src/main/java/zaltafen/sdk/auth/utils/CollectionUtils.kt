/*
 * Case-insensitive helpers that lowercase with the default locale.
 */
package zaltafen.sdk.auth.utils

import java.util.Locale

/**
 * Builds a lowercased copy on each call; keys that collide after lowercasing keep the last value.
 */
fun Map<String, String>.getToLowerCase(key: String): String? {
    return mapKeys {
        it.key.lowercase(Locale.getDefault())
    }[key.lowercase(Locale.getDefault())]
}

fun Collection<String>.toLowerCase(): List<String> {
    return map {
        it.lowercase(Locale.getDefault())
    }
}

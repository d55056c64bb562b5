/*
 * Prefixes a path with the API base address, adding a slash only when missing; null and empty pass
 * through unchanged.
 */
package ru.mirefen.appatomopenpart.extensions

fun String?.toApiUrlOrNull(): String? {
    return if (this == null || this.isEmpty()) this
    else "https://api.service.example" + (if (this[0] == '/') "" else '/') + this
}

fun String.toApiUrl(): String {
    return if (isEmpty()) this
    else "https://api.service.example" + (if (this[0] == '/') "" else '/') + this
}

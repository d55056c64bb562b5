/*
 * Looks up a category by code or enum name, falling back to NONE when nothing matches.
 */
package ru.mirefen.appatomopenpart.enums

fun Int.fromValue(): CategoryType = CategoryType.entries.firstOrNull { it.value == this } ?: CategoryType.NONE

fun String.fromName(): CategoryType = CategoryType.entries.firstOrNull { it.toString() == this } ?: CategoryType.NONE

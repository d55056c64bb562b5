/*
 * Mutable holder pairing a parent title with a list of untyped items.
 */
package ru.mirefen.mobile.appatomnew.data.models

data class IsuDto(
    var isuParentTitle: String,
    var isuItems: List<Any>,
)

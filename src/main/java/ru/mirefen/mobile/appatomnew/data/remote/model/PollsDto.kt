/*
 * Serializable poll entry pairing a name and link with a branch id.
 */
package ru.mirefen.mobile.appatomnew.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class PollsDto(
    val name: String,
    val link: String,
    val branchId: Int
)

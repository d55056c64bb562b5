/*
 * Holds a branch decoded from JSON, where the officeId value may arrive under the key officeId or
 * branchId.
 */
package ru.mirefen.mobile.appatomnew.data.remote.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * Every field defaults to an empty string, so a missing key decodes without error.
 */
@Serializable
data class BranchDto(
    @JsonNames("officeId", "branchId") val officeId: String = "",
    val name: String = "",
    val address: String = ""
)

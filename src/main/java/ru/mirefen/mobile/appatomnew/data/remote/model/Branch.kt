/*
 * Groups the kotlinx-serializable models for an office request and its schedule response, nesting
 * them under one class.
 */
package ru.mirefen.mobile.appatomnew.data.remote.model

import kotlinx.serialization.Serializable
import ru.mirefen.mobile.appatomnew.data.remote.RequestBaseParams

class Branch {
    /**
     * Callers normally pass only officeId, since osType and version override the RequestBaseParams
     * fields with defaults.
     */
    @Serializable
    data class BranchIdRequest(
        val officeId: String,
        override val osType: String = "android",
        override val version: String = "6.6.0"
    ) : RequestBaseParams()

    /**
     * Month and time entries share one item type.
     */
    @Serializable
    data class ScheduleResponse(
        val total: Int,
        val monthDATA: List<ScheduleItemDto>,
        val timeDATA: List<ScheduleItemDto>
    )

    @Serializable
    data class ScheduleItemDto(
        val string: String,
        val data: String
    )
}

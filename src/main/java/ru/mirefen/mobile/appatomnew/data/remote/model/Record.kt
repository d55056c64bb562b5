/*
 * Serializable request and response shapes for records, nested in Record and encoded with
 * kotlinx.serialization. Each request extending RequestBaseParams overrides osType and version
 * with defaults of "android" and "6.6.0", so callers pass only the record fields. JSON keys follow
 * the property names except where SerialName renames them.
 */
package ru.mirefen.mobile.appatomnew.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.mirefen.mobile.appatomnew.data.remote.RequestBaseParams

/**
 * Record has no state or members of its own; it only groups the nested classes under one name.
 */
class Record {
    @Serializable
    data class GetDateForRecordRequest(
        val officeId: String,
        val id: String,
        override val osType: String = "android",
        override val version: String = "6.6.0",
    ) : RequestBaseParams()

    @Serializable
    data class RecordHistoryItemDto(
        val id: String,
        val completion: Boolean,
        val service: String,
        val serviceId: String,
        val branch: String,
        val branchId: String,
        val date: String,
        val code: String
    )

    /**
     * This does not extend RequestBaseParams, so it serializes only officeId, with no osType or
     * version.
     */
    @Serializable
    data class RecordThemeRequest(val officeId: String)

    /**
     * The JSON key is "data", so decoding {"data": "..."} fills the date property.
     */
    @Serializable
    data class RecordDateDto(
        @SerialName("data") val date: String
    )

    /**
     * serviceId is sent under the key "id", the same key GetDateForRecordRequest uses for its id.
     */
    @Serializable
    data class GetTimeForRecordRequest(
        val officeId: String,
        @SerialName("id") val serviceId: String,
        val date: String,
        override val osType: String = "android",
        override val version: String = "6.6.0",
    ) : RequestBaseParams()

    @Serializable
    data class RegisterRecordRequest(
        val officeId: String,
        val date: String,
        val time: String,
        val serviceName: String,
        val serviceId: String,
        override val osType: String = "android",
        override val version: String = "6.6.0",
    ) : RequestBaseParams()

    @Serializable
    data class RemoveRecordRequest(
        val id: String,
        override val osType: String = "android",
        override val version: String = "6.6.0",
    ) : RequestBaseParams()

    @Serializable
    data class EditRecordRequest(
        val date: String,
        val id: String,
        val time: String,
        override val osType: String = "android",
        override val version: String = "6.6.0",
    ) : RequestBaseParams()
}

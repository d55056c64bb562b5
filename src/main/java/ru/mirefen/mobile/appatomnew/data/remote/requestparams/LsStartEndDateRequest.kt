/*
 * Request body holding an ls value with start and end dates.
 */
package ru.mirefen.mobile.appatomnew.data.remote.requestparams

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serialized keys are the lowercase startdate and enddate.
 */
@Serializable
data class LsStartEndDateRequest(
    val ls: String,
    @SerialName("startdate")
    val startDate: String,
    @SerialName("enddate")
    val endDate: String
)

package ru.mirefen.mobile.appatomnew.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.mirefen.mobile.appatomnew.data.remote.RequestBaseParams

class Counter {

    /**
     * kotlinx.serialization omits properties left at their default values unless the Json instance
     * enables encodeDefaults, so "1" and "false" may not be sent.
     */
    @Serializable
    data class CheckUpdateRequest(

        @SerialName("ls")
        val accountNumber: String,

        val query_stack_count: String = "1",

        val cache: String = "false",

        override val osType: String = "android",

        override val version: String = "6.6.0"

    ) : RequestBaseParams()

    /**
     * Every field is non-null with no default, so a response missing any key fails to decode.
     */
    @Serializable
    data class CounterUpdateResponse(


        @SerialName("ERROR_REFRESH")
        val errorRefresh: String,

        @SerialName("ERROR_REFRESH_TEXT")
        val errorRefreshText: String,

        @SerialName("ISPOEVENTS")
        val isPoeEvents: String,

        @SerialName("QUERY_STACK")
        val queryStack: List<QueryStack>,

        @SerialName("SEND_POKAZANIE_BLOCK")
        val sendCounterBlock: String,

        @SerialName("SEND_POKAZANIE_BLOCK_TEXT")
        val sendCounterBlockText: String

    ) : Response()

    @Serializable
    data class PreCalculationRequest(

        @SerialName("ls")
        val accountNumber: String,

        val query_stack_count: String = "1",

        val cache: String = "false",

        override val osType: String = "android",

        @SerialName("version")
        override val version: String = "6.6.0"

    ) : RequestBaseParams()

    /**
     * The nullable fields have no defaults, so their keys must still be present but may be JSON
     * null.
     */
    @Serializable
    data class Rate(


        @SerialName("NomerTarifa")
        val id: Int,

        @SerialName("NazvanieTarifa")
        val rateTitle: String,

        @SerialName("NazvanieTarifaText")
        val rateTitleText: String,

        @SerialName("POKAZANIE")
        val rateAmount: String?,


        @SerialName("RASHOD")
        val fullAmount: String?,

        @SerialName("TIPVVODA")
        val rateSource: String?,

    )

    interface CounterMapper {

    }
}

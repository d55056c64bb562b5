/*
 * Declares the kotlinx.serialization models used to exchange meter data with a remote service, all
 * nested inside Counter. The request types extend RequestBaseParams and override osType and
 * version with constructor defaults, so callers only supply the account and meter fields. Response
 * DTOs such as Counters, CounterDto, RateDto, RateDataItemDto and CountersPreCalculationDto decode
 * server JSON, and @SerialName maps each server key onto a Kotlin property name. The two
 * unannotated holders group AddCounterValueData by rowId and billing service number. The list form
 * has the same element type as AddCounterValueRequest.counterValueData.
 */
package ru.mirefen.mobile.appatomnew.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.mirefen.mobile.appatomnew.data.remote.RequestBaseParams

/**
 * Counter has no properties or methods of its own; it acts only as a namespace, so the models are
 * referenced as Counter.CounterDto, Counter.Rate and so on.
 */
class Counter {
//  Модель данных для отправки показаний
data class AddCounterRateValueHolder(
    var rowId:String,
    var numberOfServiceForBilling: String,
    var rateValueData: AddCounterValueData
    )

    /**
     * Same keys as AddCounterRateValueHolder, but it holds a list, so several AddCounterValueData
     * entries, each with its own tariffNumber, can be grouped under one rowId before being copied
     * into a request.
     */
    data class AddCounterRateValueForRequest(
        var rowId:String,
        var numberOfServiceForBilling: String,
        var rateValueData: List<AddCounterValueData>
    )

    /**
     * Both fields default to an empty string, so an instance can be created blank. newValue is var
     * and can be filled in later; tariffNumber is val and is fixed at construction. When decoding,
     * a missing key yields "" instead of an error.
     */
    @Serializable
    data class AddCounterValueData(
        var newValue: String = "",
        @SerialName("NomerTarifa")
        val tariffNumber: String = ""
    )

    /**
     * rowId and numberOfService identify the meter, and counterValueData carries the readings.
     * checkAvg is sent as a plain Int under "CheckAvg". Because osType and version are constructor
     * properties, they are serialized alongside the other fields.
     */
    @Serializable
    data class AddCounterValueRequest(
        @SerialName("ls")
        val ls: String,
        @SerialName("RowID")
        val rowId: String,
        @SerialName("NomerUslugiForBilling")
        val numberOfService: String,
        @SerialName("pokazanie")
        val counterValueData: List<AddCounterValueData>,
        @SerialName("CheckAvg")
        val checkAvg: Int,
        override val osType: String = "android",
        override val version: String = "6.6.0",
    ) : RequestBaseParams()

    // Every element is required in the serialized form; none has a default value.
    @Serializable
    data class CounterDto(
        @SerialName("ASKUE") val type: String,
        @SerialName("RowID") val id: String,
        @SerialName("ZavodNomer") val factoryNumber: String,
        @SerialName("Razradnost") val bitness: String,
        @SerialName("KoefTrans") val rateOfTransformation: String,
        @SerialName("Tarifnost") val tariffRate: String,
        @SerialName("NazvanieUslugi") val serviceName: String,
        @SerialName("NomerUslugiForBilling") val numberOfServiceForBilling: String,
        val errorCode: String,
        val errorMessage: String,
        @SerialName("MaxPok") val maxRateDelta: Float,
        @SerialName("NeedCheck") val needCheck: Boolean,
        @SerialName("Tarif") val rates: List<RateDto>?,
    ) {
        // The nullable fields accept JSON null. rateExternalInfo is non-null and has no default,
        // so any tariff element without a "from_stack" object makes decoding of the whole response
        // fail.
        @Serializable
        data class RateDto(
            @SerialName("PredPok")
            val value: String?,
            @SerialName("DatePok")
            val valueDate: String?,
            @SerialName("NazvanieTarifa")
            val rateName: String?,
            @SerialName("NomerTarifa")
            val rateNumber: Int?,
            @SerialName("CanRemove")
            val canRemove: Int?,
            @SerialName("from_stack")
            val rateExternalInfo: RadeExternalInfo,
        ) {
            /**
             * Both names are required strings, so a "from_stack" object lacking either key also
             * fails decoding.
             */
            @Serializable
            data class RadeExternalInfo(
                @SerialName("NazvanieTarifa")
                val nazvanieTarifa: String,
                @SerialName("NazvanieUslugi")
                val nazvanieUslugi: String,
            )
        }
    }

    /**
     * counterId is nullable, so a page request may name no specific RowID. The start and end dates
     * are plain strings whose format is not checked here.
     */
    @Serializable
    data class CounterPageRequest(
        @SerialName("ls") val accountNumber: String,
        @SerialName("RowID") val counterId: String?,
        @SerialName("startdate") val startDate: String,
        @SerialName("enddate") val endDate: String,
        override val osType: String = "android",
        override val version: String = "6.6.0",
    ) : RequestBaseParams()

    @Serializable
    data class CounterRateRequest(
        @SerialName("ls")
        val accountNumberId: String,
        @SerialName("rowIdCounters")
        val counterId: String,
        @SerialName("tarifCounters")
        val counterTariff: String,
        val date: String,
        override val osType: String = "android",
        override val version: String = "6.6.0",
    ) : RequestBaseParams()

    /**
     * Both bounds are nullable, so a response may leave the period open on either side.
     */
    @Serializable
    data class CounterValuePeriodDto(
        @SerialName("ot")
        val beforeDate: String?,
        @SerialName("do")
        val afterDate: String?
    )

    /**
     * The list is read from the key "counters" itself. period is required and has no default.
     */
    @Serializable
    data class Counters(
        val counters: List<CounterDto>,
        @SerialName("PeriodSch")
        val period: CounterValuePeriodDto
    )

    /**
     * Every monetary field is a String and must be parsed by callers; only canPay is decoded as a
     * Boolean.
     */
    @Serializable
    data class CountersPreCalculationDto(
        @SerialName("KOPLATE") val koplate: String,
        @SerialName("KOPLATEPENI") val koplatePeni: String,
        @SerialName("NACHISLENO") val nachisleno : String,
        @SerialName("OPLACHENO") val oplacheno : String,
        @SerialName("OPLACHENOPENI") val oplachenoPeni: String,
        @SerialName("PENI") val peni: String,
        @SerialName("PERERASCH") val pererasch: String,
        @SerialName("USLS_ARRAY") val uslsArray : List<UslsArray>,
        @SerialName("VHODSALDO") val vhodSaldo : String,
        @SerialName("VHPENI") val vhPeni: String,
        @SerialName("OKONH_PAY") val okonhPay: String,
        @SerialName("CAN_PAY") val canPay: Boolean
    ) {
        // One entry per service in "USLS_ARRAY"; all four fields are required strings.
        @Serializable
        data class UslsArray(
            @SerialName("AMOUNT") val uslsAmount: String,
            @SerialName("AMOUNT_PENI") val uslsAmountPeni: String,
            @SerialName("NAME")  val uslsName: String,
            @SerialName("CODE_IN_BILLING")  val uslsBillingCode: String
        )
    }

    /**
     * query_stack_count and cache are Strings with defaults "1" and "false", so the JSON carries
     * them as quoted text, not as a number and a boolean.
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
     * id is a required Int. The reading, consumption and input-type fields are nullable, so a rate
     * with no recorded value still decodes.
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

    /** Класс-структура для хранения данных о истории начислений*/
    @Serializable
    data class RateDataItemDto(
        @SerialName("DATA")
        val date: String?,
        @SerialName("ZavodNomer")
        val factoryNumber: String,
        @SerialName("NazvanieUslugi")
        val title: String,
        @SerialName("PERIOD")
        val period: String,
        @SerialName("Tarifnost")
        val bitness: String,
        @SerialName("RowID")
        val id: String,
        @SerialName("Rashod")
        val fullAmount: String?,
        @SerialName("pokazaniya")
        val rates: List<Rate>
    )
}

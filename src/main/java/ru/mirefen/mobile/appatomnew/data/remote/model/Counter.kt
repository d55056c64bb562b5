package ru.mirefen.mobile.appatomnew.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

class Counter {
//  Модель данных для отправки показаний
data class AddCounterRateValueHolder(
    var rowId:String,
    var numberOfServiceForBilling: String,
    var rateValueData: AddCounterValueData
    )

    /**
     * Same fields as the holder, but carries a list of values instead of one.
     */
    data class AddCounterRateValueForRequest(
        var rowId:String,
        var numberOfServiceForBilling: String,
        var rateValueData: List<AddCounterValueData>
    )

    /**
     * tariffNumber is serialized under the key NomerTarifa, and missing fields decode as empty
     * strings.
     */
    @Serializable
    data class AddCounterValueData(
        var newValue: String = "",
        @SerialName("NomerTarifa")
        val tariffNumber: String = ""
    )
    }

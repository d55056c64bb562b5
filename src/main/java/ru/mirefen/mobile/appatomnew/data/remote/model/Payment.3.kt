package ru.mirefen.mobile.appatomnew.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.mirefen.mobile.appatomnew.data.remote.RequestBaseParams
import ru.mirefen.mobile.appatomnew.domain.entity.CountersPreCalculationUsls

class Payment {

    /**
     * osType and version have defaults, and kotlinx.serialization leaves defaulted values out
     * unless the Json instance sets encodeDefaults.
     */
    @Serializable
    data class DistribRequest(
        val ls: String,
        val amount: Int,
        var uslsArray: List<CountersPreCalculationUsls>?,
        override val osType: String = "android",
        override val version: String = "6.6.0"
    ) : RequestBaseParams()

	/**
	 * These fields are sent under the JSON keys account_id and card_id.
	 */
	@Serializable
	data class DeleteCardRequest(
		@SerialName("account_id") val accountId: String,
		@SerialName("card_id") val cardId: String,
		override val osType: String = "android",
		override val version: String = "6.6.0"
	) : RequestBaseParams()


}

/*
 * Gson model of the bank list payload: a version string plus bank entries.
 */
package bank.info.model

import com.google.gson.annotations.SerializedName

data class BankInfoResponse(
    @SerializedName("version")
    val version: String,
    @SerializedName("dictionary")
    val dictionary: List<BankInfoData>,
)

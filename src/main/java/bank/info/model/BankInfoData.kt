/*
 * Gson model of one bank: schema becomes the start of the built payment link, while name and logo
 * pass through unchanged.
 */
package bank.info.model

import com.google.gson.annotations.SerializedName

data class BankInfoData(
    @SerializedName("schema")
    val schema: String,
    @SerializedName("package_name")
    val packageName: String,
    @SerializedName("bankName")
    val bankName: String,
    @SerializedName("logoURL")
    val logoURL: String,
)

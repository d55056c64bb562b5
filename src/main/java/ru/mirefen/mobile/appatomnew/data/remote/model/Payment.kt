/*
 * Kotlinx serialization models for the payment API, nested under a plain Payment holder. Request
 * bodies extend RequestBaseParams and override osType and version with defaults, so callers can
 * omit them. RecurrentPaymentLinkRequest and RecurrentPaymentStatusRequest do not extend it and
 * carry neither field. Responses such as PaymentParamsDto supply services, stored methods and
 * per-channel merchant lists. UslsDto lines are embedded in several requests, one line per
 * service.
 */
package ru.mirefen.mobile.appatomnew.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import ru.mirefen.mobile.appatomnew.data.remote.RequestBaseParams
import ru.mirefen.mobile.appatomnew.domain.entity.CountersPreCalculationUsls

data class Payment(
    val isSbp: Boolean,
    val sbpMerchant: List<String?>,
) {
    /**
     * Unlike SBPRequest, this has no payPeriod and every field is non-null; phoneNumber is sent
     * under the key "tel".
     */
    @Serializable
    data class CRRequest(
        val ls: String,
        val email: String,
        @SerialName("tel") val phoneNumber: String,
        val payGatewayCode: String,
        val deepLink: String,
        val usls: List<UslsDto>,
        override val osType: String = "android",
        override val version: String = "6.6.0"
    ): RequestBaseParams()

    // Payment request body; osType and version fall back to the app defaults
    @Serializable
    data class DefaultRequest(
        @SerialName(value = "ls") val accountNumber: String,
        val email: String?,
        @SerialName(value = "save_card") val saveCard: Boolean,
        @SerialName(value = "tel") val phone: String?,
        val usls: List<UslsDto>,
        val payGatewayCode: String,
        @SerialName(value = "card_id")
        var cardId: String? = null,
        override val osType: String = "android",
        override val version: String = "6.6.0",
        val payPeriod: String?
    ) : RequestBaseParams()

    /**
     * uslsArray holds the domain type CountersPreCalculationUsls, which the serialization plugin
     * needs to be serializable as well; the list itself may be null.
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
	 * Both ids are required and are sent under snake_case keys.
	 */
	@Serializable
	data class DeleteCardRequest(
		@SerialName("account_id") val accountId: String,
		@SerialName("card_id") val cardId: String,
		override val osType: String = "android",
		override val version: String = "6.6.0"
	) : RequestBaseParams()

    /**
     * Amounts arrive as strings, not numbers; the "peni" key fills amountWithBills, and merchants
     * may be null.
     */
    @Serializable
    data class MerchantServiceDto(
        val name: String,
        val nds: String?,
        val codeInBilling: String,
        val amount: String,
        @SerialName("peni")
        val amountWithBills: String,
        @SerialName("merchant")
        val merchants: List<String>?,
    )

    @Serializable
    data class PaymentMethodDto(
        val merchant: String,
        val type: String,
        val name: String?,
        val id: String?,
        val mps: String?,
        val mask: String?,
    )

    /**
     * methods accepts null and defaults to an empty list when the key is absent; distribPay has no
     * default, so under default Json settings its key must be present, though its value may be
     * null.
     */
    @Serializable
    data class PaymentParamsDto(
        @SerialName("services")
        val paymentServices: List<MerchantServiceDto>,
        @SerialName("methods") val paymentMethods: List<PaymentMethodDto>? = arrayListOf(),
        @SerialName("sbpMerchants") val sbpMerchants: List<String> = arrayListOf(),
        @SerialName("sberPayMerchants") val sberPayMerchants: List<String> = arrayListOf(),
        @SerialName("distribPay") val distribPay: Boolean?,
        @SerialName("cbdcMerchants") val cbdcMerchants: List<String> = arrayListOf()
    )

    /**
     * maxAmount is a string while dayPay is an integer.
     */
    @Serializable
    data class RecurrentPaymentLinkRequest(
        val ls: String,
        val merchant: String,
        val uslCodeInBilling: String,
        val maxAmount: String,
        val dayPay: Int,
        val email: String
    )

    @Serializable
    data class RecurrentPaymentStatusRequest(
        val ls: String,
        val merchant: String
    )

    /**
     * isActive is decoded as an integer rather than a boolean; maxAmount and dayPay may be null.
     */
    @Serializable
    data class RecurrentPaymentStatusResponse(
        val isActive: Int,
        val maxAmount: Int?,
        val dayPay: Int?,
    )

    /**
     * Minimal body carrying only the account plus the shared base parameters.
     */
    @Serializable
    data class Request(
        val ls: String,
        override val osType: String = "android",
        override val version: String = "6.6.0"
    ) : RequestBaseParams()

    /**
     * payPeriod has no default, so every constructor call must pass it explicitly, even when it is
     * null.
     */
    @Serializable
    data class SBPRequest(
        val ls: String,
        val email: String,
        @SerialName("tel") val phoneNumber: String,
        val payGatewayCode: String,
        val deepLink: String,
        val usls: List<UslsDto>,
        override val osType: String = "android",
        override val version: String = "6.6.0",
        val payPeriod: String?,
    ) : RequestBaseParams()

    @Serializable
    data class SberPayRequest(
        val ls: String,
        @SerialName("okonh") val okonh: String,
        val usls: List<UslsDto>,
        val email: String?,
        val phone: String?,
        val deepLink: String?,
        val description: String?,
        @SerialName("url_success") val urlSuccess: String?,
        @SerialName("url_fail") val urlFail: String?,
        override val osType: String = "android",
        override val version: String = "6.6.0",
        val payPeriod: String?
    ) : RequestBaseParams()

    /**
     * Decoded from the externalParams object of SbolDeepLinkResponse.
     */
    @Serializable
    data class SbolDeepLinkExternalParamsDto(
        val sbolBankInvoiceId: String,
        val sbolDeepLink: String,
    )

    /**
     * Every field except error is non-null with no default, so under default Json settings
     * decoding fails if any of them is missing.
     */
    @Serializable
    data class SbolDeepLinkResponse(
        val result: Boolean,
        val orderId: String,
        val formUrl: String,
        val externalParams: SbolDeepLinkExternalParamsDto,
        @SerialName("order_no") val orderNo: String,
        @SerialName("apikey") val apiKey: String,
        @SerialName("merchantlogin") val merchantLogin: String,
        @SerialName("redirecturi") val redirectUri: String,
        val error: String?,
    )

    // Only title, codeInBilling, amount and bills (as "amount_peni") are serialized;
    // the ruble amounts and the payable merchant are kept locally.
    @Serializable
    data class UslsDto(
        var title: String = "",
        val codeInBilling: String,
        var amount: Int,
        @SerialName("amount_peni")
        var bills: Int,
        @Transient
        var amountInRub: Double = 0.0,
        @Transient
        var billsInRub: Double = 0.0,
        @Transient
        var payableMerchant: String = ""
    )
}

private const val UNDEFINED_TITLE = ""

/*
 * Helpers for the SDK's links: they parse a bank list from JSON, fetch the Koin application, and
 * classify QR and subscription URLs by the first host label.
 */
package app.links

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import di.ContextHolder
import bank.info.model.BankInfoData
import bank.info.model.BankInfoResponse
import org.koin.core.KoinApplication
import sbp.payments.sdk.exception.SbpLibraryNotInitializedException

fun String.parseBankList(gson: Gson): List<BankInfoData> {
    return gson.fromJson<BankInfoResponse>(
        this,
        object : TypeToken<BankInfoResponse>() {}.type
    ).dictionary
}

/**
 * Throws SbpLibraryNotInitializedException while ContextHolder holds no Koin application.
 */
fun getKoin(): KoinApplication {
    return ContextHolder.koinApplication ?: throw SbpLibraryNotInitializedException
}

/**
 * Only the first label of the host is compared, ignoring case: "https://QR.nspk.ru/AD1" matches.
 */
fun isQrLink(url: String) = url.substringAfter("://").substringBefore(".").equals("qr", ignoreCase = true)

fun isSubscriptionLink(url: String) = url.substringAfter("://").substringBefore(".").equals("sub", ignoreCase = true)

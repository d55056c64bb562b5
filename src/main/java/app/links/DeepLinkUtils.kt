package app.links

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import di.ContextHolder
import bank.info.model.BankInfoResponse
import org.koin.core.KoinApplication
import sbp.payments.sdk.entity.BankDictionary
import sbp.payments.sdk.exception.SbpLibraryNotInitializedException

fun String.parseBankList(gson: Gson): List<BankDictionary> {
    return gson.fromJson<BankInfoResponse>(
        this,
        object : TypeToken<BankInfoResponse>() {}.type
    ).dictionary
}

fun getKoin(): KoinApplication {
    // Throws when the library has not been initialized.
    return ContextHolder.koinApplication ?: throw SbpLibraryNotInitializedException
}

/**
 * Only the text after the last dot is compared, ignoring case: "pay.QR" matches. Without a dot the
 * whole string is compared.
 */
fun String.isQrLink() = this.substringAfterLast(".").equals("qr", ignoreCase = true)

fun String.isSubscriptionLink() = this.substringAfterLast(".").equals("sub", ignoreCase = true)

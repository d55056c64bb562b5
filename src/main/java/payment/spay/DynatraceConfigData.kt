/*
 * Value holder for a URL, application id, key store and user id.
 */
package payment.spay

import java.security.KeyStore

data class DynatraceConfigData(
    val url: String,
    val applicationId: String,
    val keyStore: KeyStore,
    val userId: String,
)

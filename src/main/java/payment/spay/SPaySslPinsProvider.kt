/*
 * Returns the cached SSL pins followed by the config's pins. A missing config throws
 * SPayConfigMissingException, and null config pins add nothing.
 */
package payment.spay

class SPaySslPinsProvider(
    private val holder: SslVerifyingWebViewClient,
) : () -> List<SslPinningLocal> {

    override fun invoke(): List<SslPinningLocal> {
        return SPayCacheHolder.sslPins + (
            holder.sPaySdkConfigRepository.config
                ?: throw SPayConfigMissingException
        ).sslPins.orEmpty()
    }
}

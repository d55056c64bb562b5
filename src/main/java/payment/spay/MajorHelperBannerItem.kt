/*
 * Banner entry that exposes only its deeplink and type through the BannerItem overrides.
 */
package payment.spay

internal data class MajorHelperBannerItem(
        private val header: String,
        private val text: String,
        private val deeplink: String,
        private val iconUrl: String,
        private val type: String
) : BannerItem {
    override fun getDeeplink(): String {
        return deeplink
    }

    override fun getType(): String {
        return type
    }
}

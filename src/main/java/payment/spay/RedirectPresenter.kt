/*
 * Handles redirect screen events and finds an installed bank app to open for the current order.
 * Appearance logs the stored status message, a bank button tap logs whether a redirect happened
 * and reduces the store to SPayState5, and other events go to the base presenter. findBankApp
 * picks the handler whose package matches the one chosen for SdkSettings.environment, and builds
 * an android-app URI carrying the order id.
 */
package payment.spay

import android.content.Context
import android.content.Intent
import android.net.Uri

internal class RedirectPresenter(
    analyticsFacade: AnalyticsFacade,
    spayDataContract: SPayDataContract,
    sPaySdkReducer: SPaySdkReducer,
    private val spayStorage: SpayStorage,
    private val sPaySdkConfigRepository: SPaySdkConfigRepository,
) : BaseScreenPresenter(analyticsFacade, spayDataContract, sPaySdkReducer) {

    val bankAppLazy = lazy(ContinueBankTitleProvider(this))

    override fun onEvent(
        event: ScreenEvent
    ) {
        when (event) {
            is ScreenAppeared -> trackEvent(
                ScreenAnalyticsEvent.LC_STATUS_REDIRECT_VIEW_APPEARED,
                ((spayStorage as SpayStorageImpl).read().status as? SpayStatusWithMessage)?.message
            )
            is BankButtonClicked -> {
                trackEvent(ScreenAnalyticsEvent.TOUCH_REDIRECT_BANK_BUTTON, "was actually redirect: ${event.isRedirected}")
                (sPaySdkReducer as SPayStore).reduce(SPayState5)
            }
            else -> {
                super.onEvent(event)
            }
        }
    }

    internal fun findBankApp(context: Context): AppUri? {
        val packageManager = context.packageManager
        val activities = Intent(Intent.ACTION_VIEW, Uri.parse(StringCodec.decode(""))).let {
            packageManager.queryIntentActivities(it, 0)
        }
        // When no activity handles the intent, null is returned before any package matching.
        if (activities.isEmpty()) return null
        val bankPackageNames = activities
            .mapNotNull { it.activityInfo?.packageName }
        // Only the first exact package match counts, and with no match the function returns null
        // below.
        val bankPackageName = bankPackageNames.firstOrNull {
            it == when (SdkSettings.environment) {
                SdkEnvironment.PROD -> StringCodec.decode("")
                else -> StringCodec.decode("")
            }
        }

        return bankPackageName?.let {
            val builder = Uri.Builder().scheme("android-app").authority(bankPackageName)
                .path(StringCodec.decode(""))
            // Missing merchant data throws instead of returning null, unlike the no-app cases.
            val merchantData = (sPayDataContract as SPayDataContractImpl).merchantData
                ?: throw MissingMerchantDataException
            val uri = builder
                .appendQueryParameter("bankInvoiceId", merchantData.orderId)
                .appendQueryParameter("operationType", "").build()
            AppUri(uri, bankPackageName)
        }
    }
}

/*
 * Holds the app-level SDK settings on top of the shared URL and limit defaults from
 * SettingsManager. It adds five feature toggles that all start off and passes the API key to the
 * meta collector. It also keeps a single event sender, which is built from the context on first
 * request unless one was set beforehand.
 */
package platform.mobile.clickstream.configuration

import android.content.Context
import platform.mobile.clickstream.meta.MetaCollectorImpl
import platform.mobile.clickstream.meta.ProfileCollectorImpl
import platform.mobile.clickstream.network.ClickstreamEventSender
import platform.mobile.clickstream.network.factory.NetworkFactory
import platform.mobile.clickstream.toggle.ClkstrToggle
import platform.mobile.clickstream.toggle.EasyClkstrToggle

internal class AppSettingsManager(
    url: String,
    crashUrl: String = "",
    perfmonUrl: String = "",
    apiKey: String,
    val context: Context
) : SettingsManager(url, crashUrl, perfmonUrl) {

    private lateinit var eventSenderField: ClickstreamEventSender

    val anrToggle: ClkstrToggle = EasyClkstrToggle(false)
    val crashToggle: ClkstrToggle = EasyClkstrToggle(false)
    val perfmonToggle: ClkstrToggle = EasyClkstrToggle(false)

    private val networkToggle: ClkstrToggle = EasyClkstrToggle(false)
    val debugToggle: ClkstrToggle = EasyClkstrToggle(false)

    /**
     * Reports whether a sender exists without creating one, unlike getEventSender.
     */
    fun hasEventSender() = ::eventSenderField.isInitialized
    fun getEventSender(): ClickstreamEventSender {
        // Sender is created lazily on first access
        if (!::eventSenderField.isInitialized) {
            eventSenderField = NetworkFactory.createEventSender(context)
        }
        return eventSenderField
    }

    /**
     * A sender set here before the first getEventSender call means the factory is never used, and
     * setting one later replaces the sender that was created.
     */
    fun setEventSender(newEventSender: ClickstreamEventSender) {
        eventSenderField = newEventSender
    }

    val metaCollector = MetaCollectorImpl(apiKey )
    val profileCollector = ProfileCollectorImpl()
}

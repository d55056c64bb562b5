/*
 * Models a serializable crash report that adds free RAM, free disk, the thrown error, thread
 * snapshots and info, and a raw dump to the shared event fields from BaseEventData. The eventType
 * string sets the kind of crash, and the three flags below read it.
 */
package platform.mobile.clickstream.models.crash

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable
import platform.mobile.clickstream.models.AnalyticsProperty
import platform.mobile.clickstream.models.base.BaseEventData
import platform.mobile.clickstream.models.crash.thread.ThreadSnapshot
import platform.mobile.clickstream.models.crash.thread.ThreadsInfo

/**
 * When built with no eventType, the default CRASH makes isNfeCrash, isNativeCrash and isAnrCrash
 * all false.
 */
@Serializable
data class CrashEvent(
    // Always serialized, even when it still holds the default CRASH type
    @EncodeDefault
    override val eventType: String = CrashType.CRASH.value,
    override var geoLatitude: String? = null,
    override var geoLongitude: String? = null,
    override var cellularProvider: String? = null,
    override var batteryLevel: String? = null,
    override var connectionType: String? = null,
    override var internalIP: String? = null,
    override var wifiName: String? = null,
    override var properties: MutableList<AnalyticsProperty> = mutableListOf(),
    var ramFree: String? = null,
    var diskFree: String? = null,
    var throwable: ClickstreamThrowable? = null,
    var threadsDump: MutableList<ThreadSnapshot>? = null,
    var threadsInfo: ThreadsInfo? = null,
    var dump: String? = null,
) : BaseEventData() {

    /**
     * Compares the raw string, so "NFE" gives true but "nfe" gives false.
     */
    val isNfeCrash: Boolean
        get() = eventType == CrashType.NFE.value

    val isNativeCrash: Boolean
        get() = eventType == CrashType.NATIVE.value

    val isAnrCrash: Boolean
        get() = eventType == CrashType.ANR.value

    /**
     * Each value string matches its constant name, and any eventType outside these four leaves
     * every flag false.
     */
    enum class CrashType(val value: String) {
        CRASH("CRASH"),
        NFE("NFE"),
        ANR("ANR"),
        NATIVE("NATIVE")
    }
}

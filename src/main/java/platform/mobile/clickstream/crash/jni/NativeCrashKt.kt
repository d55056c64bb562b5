/*
 * Converts a raw Crashpad record into a NativeCrash, turning a missing id, path or time into an
 * empty string or zero.
 */
@file:JvmName("NativeCrashKt")

package platform.mobile.clickstream.crash.jni

import platform.mobile.clickstream.models.meta.ClickstreamMeta
import platform.mobile.clickstream.models.meta.ClickstreamProfile

internal fun CrashpadCrash.toNativeCrash(
    currentClickstreamMeta: ClickstreamMeta,
    currentClickstreamProfile: ClickstreamProfile
): NativeCrash {
    return NativeCrash(
        uuid ?: "",
        dumpFilePath ?: "",
        if (clickstreamMeta.isNullOrEmpty()) {
            currentClickstreamMeta
        } else {
            ClickstreamMeta.CREATOR.getFromJson(clickstreamMeta)
        },
        if (clickstreamProfile.isNullOrEmpty()) {
            currentClickstreamProfile
        } else {
            ClickstreamProfile.CREATOR.getFromJson(clickstreamProfile)
        },
        creationTime ?: 0L,
        // Set when the crash record lacks its own meta or profile
        clickstreamMeta.isNullOrEmpty() || clickstreamProfile.isNullOrEmpty()
    )
}

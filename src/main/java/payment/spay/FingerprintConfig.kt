/*
 * Supplies fingerprint settings from a list of parameter names: that name set, fixed boolean
 * flags, no parameter patches or external parameters, a JSON string serializer and a two-day GPS
 * caching period.
 */
package payment.spay

import java.util.HashSet
import zone.bi.mobile.fingerprint.api.GpsCachingPeriod
import zone.bi.mobile.fingerprint.api.externalsource.ExternalParameter
import zone.bi.mobile.fingerprint.api.patch.ParameterPatch
import zone.bi.mobile.fingerprint.api.serialize.BaseSerializer
import zone.bi.mobile.fingerprint.api.serialize.JsonStringSerializer
import zone.bi.mobile.fingerprint.api.settings.FingerprintSettings

internal class FingerprintConfig(
    private val parameters: List<String?>,
) : FingerprintSettings() {

    /**
     * Builds a new HashSet on each call, so duplicate names collapse to one entry, list order is
     * lost and any nulls become a single null entry.
     */
    override fun h(): Set<String?>? {
        return HashSet(parameters)
    }

    override fun m(): Boolean {
        return true
    }

    override fun i(): Array<ParameterPatch?>? {
        return null
    }

    override fun k(): BaseSerializer {
        return JsonStringSerializer("")
    }

    override fun a(): Boolean {
        return false
    }

    override fun g(): GpsCachingPeriod {
        return GpsCachingPeriod.TWO_DAYS
    }

    override fun f(): Array<ExternalParameter?>? {
        return null
    }
}

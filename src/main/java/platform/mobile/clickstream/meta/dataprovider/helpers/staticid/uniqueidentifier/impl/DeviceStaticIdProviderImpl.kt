/*
 * Merges the maps of all parameter providers in list order and joins every entry as 'key:value'
 * with '/' between entries. Those bytes are turned into a name-based UUID string, so identical
 * inputs always give the same ID.
 */
package platform.mobile.clickstream.meta.dataprovider.helpers.staticid.uniqueidentifier.impl

import platform.mobile.clickstream.meta.dataprovider.helpers.staticid.uniqueidentifier.api.DeviceStaticIdProvider
import platform.mobile.clickstream.meta.dataprovider.helpers.staticid.uniqueidentifier.api.ParamsProvider
import java.util.UUID

class DeviceStaticIdProviderImpl(
    private val paramsProviders: List<ParamsProvider>,
) : DeviceStaticIdProvider {

    override fun computeStaticId(): String {
        val params = collectParams()
        // Entry order follows the merged map's insertion order, so reordering providers changes
        // the ID; for example, {A:1, B:2} becomes 'A:1/B:2'.
        val staticIdSrc = params.entries.joinToString("/") { "${it.key}:${it.value}" }.toByteArray()
        return UUID.nameUUIDFromBytes(staticIdSrc).toString()
    }

    private fun collectParams(): Map<String, String> {
        val allParams = mutableListOf<Pair<String, String>>()
        for (eachParamProvider in paramsProviders) {
            allParams += eachParamProvider.getParams().entries.map { it.toPair() }
        }
        // associate keeps the last value for a duplicate key, so a later provider overrides an
        // earlier one, while the key keeps its first position.
        return allParams.associate { it }
    }
}

/*
 * Contract for a store of the current meta and profile data that runs registered callbacks
 * whenever either changes.
 */
package platform.mobile.clickstream.repository.meta

import platform.mobile.clickstream.models.meta.ClickstreamMeta
import platform.mobile.clickstream.models.meta.ClickstreamProfile

interface MetaProfileRepository {
    fun addCallback(callback: () -> Unit)
    fun getMetaData(): ClickstreamMeta
    fun getProfileData(): ClickstreamProfile
}

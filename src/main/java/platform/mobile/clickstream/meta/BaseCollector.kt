/*
 * Shared base for collectors: holds one lock object for subclasses to synchronize on and an
 * optional profile data provider, and applies sanitizeValue to strings only when asked.
 */
package platform.mobile.clickstream.meta

import platform.mobile.clickstream.meta.dataprovider.MetaProfileDataProvider
import platform.mobile.clickstream.utils.sanitizeValue

internal abstract class BaseCollector {
    private val lock = Any()
    private var profileDataProvider: MetaProfileDataProvider? = null

    protected fun getLock(): Any = lock
    protected fun getProfileDataProvider(): MetaProfileDataProvider? = profileDataProvider

    protected fun normalizeValue(value: String, sanitize: Boolean): String {
        return if (sanitize) value.sanitizeValue() else value
    }

    protected fun normalizeNullable(value: String?, sanitize: Boolean): String? {
        // Null stays null; non-null values go through the same sanitize switch as normalizeValue.
        return value?.let { normalizeValue(it, sanitize) }
    }

    protected fun setProfileDataProvider(provider: MetaProfileDataProvider?) {
        this.profileDataProvider = provider
    }
}

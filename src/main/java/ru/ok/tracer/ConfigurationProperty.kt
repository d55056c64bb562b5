package ru.ok.tracer

import javax.inject.Provider
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A property delegate that gets its value from [provider] if present, or [defaultValue] if the provider is absent or fails.
 */
@Deprecated("")
internal class ConfigurationProperty<T>(
    private val provider: Provider<out T>?,
    private val defaultValue: T
) : ReadOnlyProperty<TracerConfiguration, T> {

    /**
     * The provider is queried again on every read, with no caching; any Exception falls back to
     * defaultValue, but Errors still propagate.
     */
    override fun getValue(thisRef: TracerConfiguration, property: KProperty<*>): T {
        return if (provider == null) defaultValue else try {
            provider.get()
        } catch (ignored: Exception) {
            defaultValue
        }
    }
}

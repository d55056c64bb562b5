/*
 * Builds a FingerprintInteractorImpl for dependency injection. Each get() pulls an SDK factory and
 * the system properties from their providers, then passes the new instance through Dagger's
 * not-null check.
 */
package payment.spay

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import zone.bi.mobile.fingerprint.api.FingerprintSdkFactory

@Suppress("unused")
internal class FingerprintSdkProvider(
    module: FingerprintModule,
    val fingerprintSdkFactoryProvider: Provider<FingerprintSdkFactory>,
    val systemPropertiesProvider: Provider<SystemProperties>
) : Factory<FingerprintInteractor> {

    /**
     * A new interactor is created on every call, and no instance is cached here.
     */
    override fun get(): FingerprintInteractor {
        val fingerprintSdkFactory = fingerprintSdkFactoryProvider.get()
        val systemProperties = systemPropertiesProvider.get()
        return Preconditions.checkNotNullFromProvides(
            FingerprintInteractorImpl(fingerprintSdkFactory, systemProperties)
        )
    }
}

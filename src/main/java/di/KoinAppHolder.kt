/*
 * Holds one isolated Koin application joining the core, service and network modules.
 */
package di

import org.koin.dsl.koinApplication

object KoinAppHolder {
    val koinApp = koinApplication {
        modules(CoreModule.coreModule, ServiceModule.serviceModule, NetworkModule.networkModule)
    }
}

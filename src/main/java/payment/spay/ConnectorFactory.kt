/*
 * Dagger factory that builds an HttpClientConfig from the configurator provider and the headers
 * handler factory.
 */
package payment.spay

import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider

class ConnectorFactory(module: ConnectorModule,
    val okHttpConnectorProvider: Provider<HttpClientConfigurator>, val headersHandlerFactory:
    HeadersHandlerFactory
) : Factory<HttpClientConfig> {
    override fun get(): HttpClientConfig  {
        val okHttpConnector = okHttpConnectorProvider.get()
        // Both dependencies are fetched again on every get, so each call returns a new
        // HttpClientConfig.
        val headersHandler = headersHandlerFactory.get()
        return Preconditions.checkNotNullFromProvides(HttpClientConfig(okHttpConnector, headersHandler))
    }
}

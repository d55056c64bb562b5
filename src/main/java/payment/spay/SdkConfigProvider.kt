/*
 * Fetches the SDK config through CommonRepositoryImpl, returning the data on success and null on
 * failure.
 */
package payment.spay

import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.SPaySdkConfig

class SdkConfigProvider(resourceManager: ResourceManager, val commonRepository: CommonRepository) : SdkConfigSource {

  suspend fun fetchSdkConfig(): SPaySdkConfig? {
    // The repository must be a CommonRepositoryImpl; any other implementation makes this cast
    // throw.
    return when (val content = (commonRepository as CommonRepositoryImpl).getSdkConfig()) {
      is ContentResponse.Failure -> null
      is ContentResponse.Success -> content.data
    }
  }
}

/*
 * Loads the stored app token; the store must be an AppTokenStoreImpl.
 */
package payment.spay

class TokenFetcher2(
    private val appTokenStoreSP: AppTokenStore,
) {

    suspend fun fetchToken(): AppToken? {
        return (appTokenStoreSP as AppTokenStoreImpl).load()
    }
}

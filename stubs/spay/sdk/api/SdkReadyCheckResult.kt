// Stand-in for the pay SDK's readiness answer (spay.sdk.api.SdkReadyCheckResult).
package spay.sdk.api

sealed class SdkReadyCheckResult {
    data object Ready : SdkReadyCheckResult()

    data class NotReady(val cause: String) : SdkReadyCheckResult()
}

/*
 * A screen result that carries a single RevokeResult.
 */
package payment.spay

data class RevokeRefresh(@JvmField val result: RevokeResult): ScreenResult() {
}

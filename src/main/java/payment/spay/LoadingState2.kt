/*
 * Card state that carries a loading status and prints itself under the name Loading.
 */
package payment.spay

data class LoadingState2(val loadingStatus: CardReason) : CardState() {
    override fun toString(): String = "Loading(loadingStatus=$loadingStatus)"
}

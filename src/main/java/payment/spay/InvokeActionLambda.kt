package payment.spay

/**
 * Suspending wrapper that calls the owner's retryAction once per invoke.
 */
class InvokeActionLambda(private val owner: RetryViewModel) {

    suspend fun invoke() {
        owner.retryAction.invoke()
    }
}

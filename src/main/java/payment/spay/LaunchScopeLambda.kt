package payment.spay

import kotlinx.coroutines.async

/**
 * Starts [PreferenceStringReader] in the owner's scope and returns the started job.
 */
class LaunchScopeLambda(private val owner: PreferenceStorage) : () -> Any? {
    /**
     * The Deferred is returned without being awaited, so callers must await it themselves.
     */
    override fun invoke(): Any? =
        owner.scope.async(
            block = PreferenceStringReader(owner)
        )
}

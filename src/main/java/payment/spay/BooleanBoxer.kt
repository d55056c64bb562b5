package payment.spay

/**
 * A suspending mapper that returns the given boolean flag unchanged.
 */
val booleanBoxer: suspend (Boolean) -> Boolean = { isAuthorised -> isAuthorised }

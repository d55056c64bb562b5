package payment.spay

/**
 * Function value that returns the stored Long, boxed as Any, on every call.
 */
class LongValueLambda(private val value: Long) : () -> Any {

    override fun invoke(): Any {
        return value
    }
}

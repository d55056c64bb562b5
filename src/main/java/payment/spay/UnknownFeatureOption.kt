/*
 * Exception for an unrecognised option, with the option included in its message.
 */
package payment.spay

internal data class UnknownFeatureOption(val option: String) : IllegalStateException("Unknown option: $option")

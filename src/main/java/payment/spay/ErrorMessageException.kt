/*
 * Declares an SdkErrorState subtype that is built from an error message string.
 */
package payment.spay

class ErrorMessageException(errorMessage: String) : SdkErrorState()

/*
 * Signals that a required response field was null, naming it in the message.
 */
package payment.spay

class RequiredFieldNullException(val field: String) :
    IllegalStateException("Required field is null at the response $field")

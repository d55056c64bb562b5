/*
 * Exception whose message embeds the endpoint name given when the body is null.
 */
package payment.spay

class EmptyBodyException(endPoint: String) :
    IllegalStateException("Body from this service ---$endPoint--- can not be null")

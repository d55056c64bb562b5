/*
 * A link result that carries an integer code and a URI string.
 */
package payment.spay

class UriResult(val code: Int, val uri: String) : LinkResult()

/*
 * An Amount that holds plain text, printed as Text(text=...) by toString.
 */
package payment.spay

internal data class TextPayload(
    val text: String,
) : Amount {
    override fun toString(): String = "Text(text=$text)"
}

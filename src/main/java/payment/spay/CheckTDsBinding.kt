/*
 * Holds the form URL for the card state that shows a 3-D Secure binding check, and compares,
 * hashes and prints it by that URL alone.
 */
package payment.spay

internal data class CheckTDsBinding(
    val formUrl: String,
) : CardState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckTDsBinding) return false
        if (formUrl != other.formUrl) return false
        return true
    }

    override fun hashCode(): Int {
        return formUrl.hashCode()
    }

    override fun toString(): String {
        return "CheckTDsBinding(formUrl=$formUrl)"
    }
}

package payment.spay

/**
 * Equality and hashing use only formUrl, so instances with the same URL are equal.
 */
class CheckTDsBinding(val formUrl: String) : CardState() {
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

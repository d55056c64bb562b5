package payment.spay

/**
 * Request parameters for retrieving the titles of agreement links.
 *
 * @property links The links for which titles should be retrieved.
 */
class AgreementLinksRequestParams(val links: List<Any?>) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AgreementLinksRequestParams) {
            return false
        }
        // List equality compares elements in order, so different list instances with equal
        // contents match.
        if (links != other.links) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return links.hashCode()
    }

    override fun toString(): String {
        // The printed name differs from this class's name.
        return "GetAgreementLinksTitlesUseCaseRequestParams(links=" + links + ")"
    }
}

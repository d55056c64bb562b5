/*
 * Bundles a result string with its related links and substring indexes.
 */
package payment.spay

data class ParsedStringData(
    val resultString: String,
    val links: List<Any>,
    val substringIndexes: List<Any>,
)

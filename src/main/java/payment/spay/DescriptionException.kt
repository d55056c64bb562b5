/*
 * Error state that carries a text description and prints as Exception(description=...).
 */
package payment.spay

data class DescriptionException(
    val description: String,
) : ErrorState2() {
    override fun toString() = "Exception(description=$description)"
}

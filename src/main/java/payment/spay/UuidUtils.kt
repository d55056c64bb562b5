/*
 * Tests for the 36-character 8-4-4-4-12 dash-separated shape. removeUuidDashes strips the dashes
 * only when that test passes and otherwise returns null.
 */
package payment.spay

fun String.isUuid(): Boolean {
    if (this.length != 36) return false
    val components = this.split('-')
    if (components.size != 5) return false
    val expectedComponentsLength = listOf(8, 4, 4, 4, 12)
    val zipped = components.zip(expectedComponentsLength)
    return zipped.all { (component, expectedLength) ->
        val correctLength = component.count { it.isLetterOrDigit() } == expectedLength
        correctLength
    }
}

fun String.removeUuidDashes() = if (this.isUuid()) {
    this.filter { it != '-' }
} else null

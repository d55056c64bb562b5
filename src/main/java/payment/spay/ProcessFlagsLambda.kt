/*
 * Calls update on the flags processor with both arguments set to true.
 */
package payment.spay

internal suspend fun FlagsProcessor.processFlags() {
    this.update(true, true)
}

@file:JvmName("PaymentOptionUtils")

package payment.spay

/**
 * Determines whether bonus-based payments are available for the given option.
 *
 * The handler for [PaymentTag.S_BONUSES_PAYMENT] is looked up first; if it is missing,
 * [PaymentTag.S_BONUSES_PAYMENT_V2] and then [PaymentTag.S_BONUSES_PAYMENT_V2_FIX] are tried.
 *
 * @param option The payment option to evaluate.
 * @return `true` if a bonus payment handler is found and reports availability for the given option; `false` otherwise.
 */
fun PaymentStore.isBonusesPaymentAvailable(option: PayOption): Boolean {
    // Attempt to retrieve the primary bonus payment handler
    var result = handlers[PaymentTag.S_BONUSES_PAYMENT]
    // If primary handler is null, attempt to retrieve the V2 version as a fallback
    if (result == null) {
        // V2 is consulted only when the primary tag has no handler; a present primary handler wins
        // even if it reports false.
        val v2Handler = handlers[PaymentTag.S_BONUSES_PAYMENT_V2]
        if (v2Handler == null) {
            // If V2 is also null, attempt to retrieve the V2 Fix version as a last resort
            result = handlers[PaymentTag.S_BONUSES_PAYMENT_V2_FIX]
        } else {
            result = v2Handler
        }
    }
    // If no handler was found across all variations, bonuses are unavailable
    if (result == null) {
        // Reached only when none of the three tags has a handler.
        return false
    }
    // Invoke the handler with the provided payment option to determine its availability state
    return result.evaluate(option) as Boolean
}

/**
 * Checks if the handler for [tag] exists and reports availability for [query].
 *
 * @param tag The specific [PaymentTag] to verify.
 * @param query The value passed to the handler.
 * @return `true` if a handler exists for the tag and returns `true`; `false` otherwise.
 */
fun PaymentStore.isTagEnabled(tag: PaymentTag, query: TagQuery): Boolean {
    val handler = handlers[tag]
    if (handler == null) {
        return false
    }
    // The cast throws ClassCastException if evaluate returns anything but a Boolean, including
    // null.
    val enabled = handler.evaluate(query) as Boolean
    return enabled
}

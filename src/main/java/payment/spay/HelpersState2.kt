/*
 * Card state that carries the helpers screen mode to display.
 */
package payment.spay

data class HelpersState(
    val helpers: HelpersScreenMode
) : CardState()

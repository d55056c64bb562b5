/*
 * Return screen type whose only value is a HelpersScreenMode.
 */
package payment.spay

data class ReturnHelpersScreenType(val helpersScreenMode: HelpersScreenMode) : ReturnScreenType

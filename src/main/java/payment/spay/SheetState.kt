/*
 * Sheet wrapper around a provider-holder state, such as PhoneNumberState.
 */
package payment.spay

data class SheetState(val state: BaseProviderHolder)

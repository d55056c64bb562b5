/*
 * Holds the SPayDataContract it wraps and exposes it within the module.
 */
package payment.spay

internal class SdkDataHolder(
    internal val sPayDataContract: SPayDataContract,
) : BaseDataHolder()

/*
 * Declares a BaseRepository subtype, typed by SPayInitContract state and effect action, that keeps
 * sPayRepository.
 */
package payment.spay

internal class SPayInitViewModel(
        val sPayRepository: SPayRepository,
        sPayDataContract: SPayDataContract
) : BaseRepository<SPayInitContract.State, Nothing, SPayInitContract.EffectAction>()

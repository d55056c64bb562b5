/*
 * Runs the fingerprint check lambda on the dispatcher the caller passes and returns whatever that
 * lambda returns.
 */
package payment.spay

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/** Получаем данные в телефоне отпечатках пальца*/
class FingerprintCheckUseCase(
    val fingerprintInteractor: FingerprintInteractor,
    val sPayDataContract: SPayDataContract
) : BaseUseCase() {
    suspend operator fun invoke(dispatcher: CoroutineDispatcher) =
        withContext(dispatcher) { FingerprintCheckLambda(this@FingerprintCheckUseCase)() }
}

package payment.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Collects the provided [flow] into [collector] each time the [lifecycleOwner]'s [Lifecycle]
 * is at least in [minActiveState].
 *
 * @param lifecycleOwner The owner whose `lifecycle` is used to collect the flow
 * @param minActiveState [Lifecycle.State] in which to collect the flow
 * @param flow the [Flow] to collect
 * @param collector The [flow] collector
 */
internal suspend fun <T> CollectFlowOnLifecycle(
    lifecycleOwner: AgreementFragment,
    minActiveState: Lifecycle.State,
    flow: Flow<T?>,
    collector: AgreementFragment,
) {
    lifecycleOwner.repeatOnLifecycle(minActiveState) {
        flow.collect(collector)
    }
}

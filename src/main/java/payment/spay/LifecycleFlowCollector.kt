package payment.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Имеет один метод interest() – вызвать его, чтобы слушать поток, пока жизненный цикл не ниже заданного состояния
 *
 * @param lifecycleOwner владелец жизненного цикла
 * @param minState минимальное состояние лайфсайкла при котором начнется прослушивание
 * @param flow поток для прослушивания
 * @param collector обработчик значений потока
 */
class LifecycleFlowCollector(
    private val lifecycleOwner: LifecycleHost,
    private val minState: Lifecycle.State,
    private val flow: Flow<*>,
    private val collector: ViewEventAction,
) {
    suspend fun interest() {
        // repeatOnLifecycle suspends until the owner is destroyed. It cancels collection when the
        // lifecycle drops below minState and restarts it when the lifecycle rises again.
        lifecycleOwner.repeatOnLifecycle(minState) {
            // launchIn binds collection to the block's scope, so it stops together with that
            // scope.
            flow.onEach(collector::action).launchIn(this)
        }
    }
}

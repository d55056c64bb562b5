/*
 * CountDownTimer that passes each tick's remaining milliseconds, and the finish event, to the
 * supplied lambdas.
 */
package payment.spay

import android.os.CountDownTimer

class TickingCountDownTimer(
    millisInFuture: Long,
    countDownInterval: Long,
    val onTickAction: ((Long) -> Unit)?,
    val onFinishTimerAction: () -> Unit
) : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onFinish() {
        onFinishTimerAction()
    }

    /**
     * A null onTickAction makes ticks do nothing, while finishing still runs onFinishTimerAction.
     */
    override fun onTick(millisUntilFinished: Long) {
        onTickAction?.invoke(millisUntilFinished)
    }
}

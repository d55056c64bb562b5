package payment.spay

import android.os.SystemClock
import android.view.View
import kotlin.jvm.internal.Ref

// Ignores a click that comes less than 400 ms after the last accepted one.
internal class DebouncedClickListener(
    private val lastClickTime: Ref.LongRef,
    private val host: LogoutFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        // elapsedRealtime is monotonic, so wall-clock changes cannot shift the window.
        val currentClickTime = SystemClock.elapsedRealtime()
        // The 400 ms window counts from the last accepted click, because rejected clicks never
        // update lastClickTime.
        if (currentClickTime - lastClickTime.element < 400L) return
        lastClickTime.element = SystemClock.elapsedRealtime()
        (host.viewModel as LogoutViewModel).onLogoutEvent(LogoutConfirmedEvent)
    }
}

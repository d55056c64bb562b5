package payment.spay

import android.os.SystemClock
import android.view.View
import kotlin.jvm.internal.Ref

/**
 * A debounced click listener that prevents rapid repeated click events on views.
 * Clicks arriving less than 400ms after the last registered click are ignored.
 *
 * @property lastClickTime holds the [SystemClock.elapsedRealtime] timestamp of the last registered click.
 */
class DebouncedClickListener4(
    private val lastClickTime: Ref.LongRef,
    private val host: LogoutFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        val currentTime = SystemClock.elapsedRealtime()
        // E.g. last click at 1000 ms: a tap at 1350 gives 350 < 400 and is dropped; a tap at 1400
        // passes.
        if (currentTime - lastClickTime.element < 400L) {
            return
        }
        // Listeners sharing this ref debounce together.
        lastClickTime.element = SystemClock.elapsedRealtime()
        (host.getViewModel() as LogoutViewModel).onLogoutEvent(ClickEvent)
    }
}

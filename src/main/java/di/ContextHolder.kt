package di

import android.content.Context
import java.lang.ref.WeakReference
import org.koin.core.KoinApplication

/**
 * Set by SBP.init; both stay null until then.
 */
object ContextHolder {
    var contextReference: WeakReference<Context>? = null
    var koinApplication: KoinApplication? = null
}

/*
 * Turns a throwable into its stack-trace text and opens ErrorReportActivity with it, as a
 * no-argument action bound to a RedirectActivity.
 */
package payment.spay

import android.content.Intent
import spay.sdk.RedirectActivity
import java.io.PrintWriter
import java.io.StringWriter

internal class CrashReportAction(private val activity: RedirectActivity, private val exception: Throwable) : () -> Unit {
    override fun invoke() {
        val writer = StringWriter()
        exception.printStackTrace(PrintWriter(writer))
        val intent = Intent(activity.baseContext, ErrorReportActivity::class.java)
        // NEW_TASK is needed because the activity is started from the application context rather
        // than from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("error_header", "Oops!")
        intent.putExtra("stack_trace", writer.toString())
        activity.applicationContext.startActivity(intent)
    }
}

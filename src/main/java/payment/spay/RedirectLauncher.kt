/*
 * Opens a string URL in RedirectActivity through a VIEW intent started from the held context.
 */
package payment.spay

import android.content.Context
import android.content.Intent
import android.net.Uri
import spay.sdk.RedirectActivity

internal class RedirectLauncher(private val context: Context) : (String) -> Unit {

    override fun invoke(input: String) {

        // The explicit class picks RedirectActivity as the target while the parsed URI travels as
        // the intent data.
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(input),
            context,
            RedirectActivity::class.java,
        )
        context.startActivity(intent)
    }
}

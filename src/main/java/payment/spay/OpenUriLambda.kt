/*
 * Opens the URI with an ACTION_VIEW intent started from the fragment's host activity.
 */
package payment.spay

import android.content.Intent
import android.net.Uri

// Wrapper for startActivity(ACTION_VIEW)
fun openUri(uri: Uri, fragment: HelpersFragment) {
    val intent = Intent(Intent.ACTION_VIEW, uri)
    fragment.requireActivity().startActivity(intent)
}

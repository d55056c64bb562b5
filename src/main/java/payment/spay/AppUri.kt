/*
 * Holds a Uri together with a package name as one immutable value.
 */
package payment.spay

import android.net.Uri

data class AppUri(
    val uri: Uri,
    val `package`: String
)

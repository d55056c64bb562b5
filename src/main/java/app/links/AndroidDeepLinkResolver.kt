/*
 * Checks whether any installed app can open a deep link, and answers RESOLVED, NOT_RESOLVED or
 * UNKNOWN.
 */
package app.links

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.content.ContextCompat
import app.resolve.ResolveStatus

class AndroidDeepLinkResolver(private val context: Context) : DeepLinkResolver {
    override fun resolve(deepLink: String): ResolveStatus {
        // From Android 11 (R), package visibility hides other apps from resolveActivity. The
        // lookup is therefore trusted only before R or when QUERY_ALL_PACKAGES is granted.
        val allowResolve = runCatching {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.R ||
                ContextCompat
                    .checkSelfPermission(
                        context,
                        Manifest.permission.QUERY_ALL_PACKAGES
                    ) == PackageManager.PERMISSION_GRANTED
        }.getOrElse {
            // Any exception from the permission check counts as not allowed, which gives UNKNOWN.
            false
        }
        return if (allowResolve) {
            val isResolved = Intent(Intent.ACTION_VIEW, Uri.parse(deepLink))
                .resolveActivity(
                    context.packageManager
                ) != null
            if (isResolved) ResolveStatus.RESOLVED
            else ResolveStatus.NOT_RESOLVED
        } else ResolveStatus.UNKNOWN
    }
}

/*
 * Looks up the user-visible label of an installed app by package name through the package manager.
 * It returns null when no package with that name is installed.
 */
package payment.spay

import android.content.Context
import android.content.pm.PackageManager

class AppLabelResolver(private val context: Context) {

    fun resolveAppLabel(packageName: String): String? {
        return try {
            val packageManager = context.packageManager
            val appInfo = packageManager.getApplicationInfo(
                packageName,
                PackageManager.GET_META_DATA
            )
            val label = packageManager.getApplicationLabel(appInfo) as String
            label
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }
}

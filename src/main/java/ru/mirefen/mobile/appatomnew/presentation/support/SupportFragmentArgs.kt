/*
 * Holds the support screen's navigation arguments and rebuilds them from a Bundle. Only auth is
 * required. The other five are optional strings that become null when their key is absent.
 * fromBundle throws IllegalArgumentException when auth is missing or null.
 */
package ru.mirefen.mobile.appatomnew.presentation.support

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class SupportFragmentArgs(
    val auth: String,
    val bannerAccountNumber: String?,
    val initialSupportText: String?,
    val bannerId: String?,
    val bannerTheme: String?,
    val bannerThemeId: String?,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SupportFragmentArgs {
            // Makes values read from the bundle unparcel with the app's class loader.
            bundle.classLoader = SupportFragmentArgs::class.java.classLoader
            // A missing key and a key stored with a null value both yield null here.
            val bannerAccountNumber = if (bundle.containsKey("bannerAccountNumber")) {
                bundle.getString("bannerAccountNumber")
            } else {
                null
            }
            val initialSupportText = if (bundle.containsKey("initialSupportText")) {
                bundle.getString("initialSupportText")
            } else {
                null
            }
            val bannerId = if (bundle.containsKey("bannerId")) {
                bundle.getString("bannerId")
            } else {
                null
            }
            val bannerTheme = if (bundle.containsKey("bannerTheme")) {
                bundle.getString("bannerTheme")
            } else {
                null
            }
            val bannerThemeId = if (bundle.containsKey("bannerThemeId")) {
                bundle.getString("bannerThemeId")
            } else {
                null
            }
            // These two checks give separate errors: one for a key that was never put and one for
            // a key holding null.
            if (!bundle.containsKey("auth")) {
                throw IllegalArgumentException("Required argument \"auth\" is missing and does not have an android:defaultValue")
            }
            val auth = bundle.getString("auth")
                ?: throw IllegalArgumentException("Argument \"auth\" is marked as non-null but was passed a null value.")
            return SupportFragmentArgs(
                auth,
                bannerAccountNumber,
                initialSupportText,
                bannerId,
                bannerTheme,
                bannerThemeId
            )
        }
    }
}

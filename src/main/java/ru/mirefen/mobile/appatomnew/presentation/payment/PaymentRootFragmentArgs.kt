/*
 * Carries the payment root screen's navigation arguments and rebuilds them from a Bundle: the four
 * string values must be present and non-null, while the boolean falls back to false when its key
 * is absent.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class PaymentRootFragmentArgs(
    val accountName: String,
    val accountNumber: String,
    val phone: String,
    val email: String,
    val wentFromPrepaymentScreen: Boolean = false
    ) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): PaymentRootFragmentArgs {
            // Sets the loader before any read so values unparcel with this app's classes.
            bundle.setClassLoader(PaymentRootFragmentArgs::class.java.classLoader)
            // Strings are read in declaration order, so the first absent or null one is the one
            // named in the exception.
            return PaymentRootFragmentArgs(
                requiredString(bundle, "accountName"),
                requiredString(bundle, "accountNumber"),
                requiredString(bundle, "phone"),
                requiredString(bundle, "email"),
                bundle.getBoolean("wentFromPrepaymentScreen", false),
            )
        }

        private fun requiredString(bundle: Bundle, key: String): String {
            if (!bundle.containsKey(key)) {
                throw IllegalArgumentException("Required argument \"$key\" is missing and does not have an android:defaultValue")
            }
            return bundle.getString(key)
                ?: throw IllegalArgumentException("Argument \"$key\" is marked as non-null but was passed a null value.")
        }
    }
}

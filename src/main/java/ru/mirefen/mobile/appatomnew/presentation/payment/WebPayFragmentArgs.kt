/*
 * Holds the single required argument of the web-pay screen and rebuilds it from a Bundle.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class WebPayFragmentArgs(
    val paymentLink: String
    ) : NavArgs {
    public override fun toString(): String {
        return "WebPayFragmentArgs(paymentLink=$paymentLink)"
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): WebPayFragmentArgs {
            bundle.setClassLoader(WebPayFragmentArgs::class.java.classLoader)
            val __paymentLink : String?
            if (bundle.containsKey("paymentLink")) {
                __paymentLink = bundle.getString("paymentLink")
                if (__paymentLink == null) {
                    throw IllegalArgumentException("Argument \"paymentLink\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paymentLink\" is missing and does not have an android:defaultValue")
            }
            return WebPayFragmentArgs(__paymentLink)
        }
    }
}

/*
 * Reads the two navigation arguments for LsListFragment out of a Bundle, failing with
 * IllegalArgumentException when either is missing, or when navigateFrom is null.
 */
package ru.mirefen.mobile.appatomnew.presentation.signup

import android.os.Bundle
import androidx.navigation.NavArgs

data class LsListFragmentArgs(
    val navigateFrom: String,
    val ereceipt: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LsListFragmentArgs = LsListFragmentArgs(
            bundle.apply {
                // The class loader is set on the bundle before any value is read from it.
                classLoader = LsListFragmentArgs::class.java.classLoader
            }.run {
                if (!containsKey("navigateFrom")) {
                    throw IllegalArgumentException("Required argument \"navigateFrom\" is missing and does not have an android:defaultValue")
                }
                // A key that is present but holds null passes the containsKey check and is
                // rejected here.
                getString("navigateFrom") ?: throw IllegalArgumentException(
                    "Argument \"navigateFrom\" is marked as non-null but was passed a null value."
                )
            },
            bundle.run {
                // This check matters because getBoolean alone returns false for a missing key and
                // would hide the omission.
                if (!containsKey("ereceipt")) {
                    throw IllegalArgumentException("Required argument \"ereceipt\" is missing and does not have an android:defaultValue")
                }
                getBoolean("ereceipt")
            }
        )
    }
}

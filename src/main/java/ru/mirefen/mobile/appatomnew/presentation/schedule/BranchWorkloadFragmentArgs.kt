/*
 * Rebuilds the branch workload screen's three string arguments from a navigation Bundle.
 * fromBundle reads branchId, branchName and branchAddress in that order. It throws
 * IllegalArgumentException at the first one that is absent or null, so an incomplete bundle never
 * yields an instance.
 */
package ru.mirefen.mobile.appatomnew.presentation.schedule

import android.os.Bundle
import androidx.navigation.NavArgs

data class BranchWorkloadFragmentArgs(
    val branchId: String,
    val branchName: String,
    val branchAddress: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BranchWorkloadFragmentArgs {
            val __branchId: String?
            bundle.setClassLoader(BranchWorkloadFragmentArgs::class.java.getClassLoader())
            // containsKey separates a missing key from a key mapped to null. Both cases throw, but
            // with different messages, so the error tells which one happened.
            if (bundle.containsKey("branchId")) {
                __branchId = bundle.getString("branchId")
                if (__branchId == null) {
                    throw IllegalArgumentException("Argument \"branchId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"branchId\" is missing and does not have an android:defaultValue")
            }
            val __branchName: String?
            if (bundle.containsKey("branchName")) {
                __branchName = bundle.getString("branchName")
                if (__branchName == null) {
                    throw IllegalArgumentException("Argument \"branchName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"branchName\" is missing and does not have an android:defaultValue")
            }
            val __branchAddress: String?
            if (bundle.containsKey("branchAddress")) {
                __branchAddress = bundle.getString("branchAddress")
                if (__branchAddress == null) {
                    throw IllegalArgumentException("Argument \"branchAddress\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"branchAddress\" is missing and does not have an android:defaultValue")
            }
            // Reaching this line means none of the three checks threw, so all three values are
            // non-null and smart-cast to String.
            return BranchWorkloadFragmentArgs(__branchId, __branchName, __branchAddress)
        }
    }
}

/*
 * Rebuilds the record flow screen's three navigation string arguments from a Bundle and throws
 * IllegalArgumentException when any of them is absent or null.
 */
package ru.mirefen.mobile.appatomnew.presentation.record

import android.os.Bundle
import androidx.navigation.NavArgs

data class RecordFlowFragmentArgs(
  val branchId: String,
  val branchName: String,
  val branchAddress: String,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RecordFlowFragmentArgs {
      // Sets the class loader the bundle uses when it unparcels its values.
      bundle.classLoader = RecordFlowFragmentArgs::class.java.classLoader
      // A key stored with a null value passes containsKey, yet getString returns null, so the
      // missing case and the null case each need their own check.
      val __branchId : String?
      if (bundle.containsKey("branchId")) {
        __branchId = bundle.getString("branchId")
        if (__branchId == null) {
          throw IllegalArgumentException("Argument \"branchId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"branchId\" is missing and does not have an android:defaultValue")
      }
      // Checks run in declaration order, so a bundle missing both branchId and branchName reports
      // only branchId.
      val __branchName : String?
      if (bundle.containsKey("branchName")) {
        __branchName = bundle.getString("branchName")
        if (__branchName == null) {
          throw IllegalArgumentException("Argument \"branchName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"branchName\" is missing and does not have an android:defaultValue")
      }
      val __branchAddress : String?
      if (bundle.containsKey("branchAddress")) {
        __branchAddress = bundle.getString("branchAddress")
        if (__branchAddress == null) {
          throw IllegalArgumentException("Argument \"branchAddress\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"branchAddress\" is missing and does not have an android:defaultValue")
      }
      // Every value that reaches this line is non-null, which the non-null constructor parameters
      // require.
      return RecordFlowFragmentArgs(__branchId, __branchName, __branchAddress)
    }
  }
}

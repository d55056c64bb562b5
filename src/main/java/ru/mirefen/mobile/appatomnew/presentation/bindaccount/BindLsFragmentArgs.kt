/*
 * Holds this screen's navigation arguments, the source tag navigateFrom and the ereceipt flag, and
 * rebuilds them from a Bundle. fromBundle reads the same keys that BindLsFragmentDirections
 * writes. Both keys are required, and a missing key or a null navigateFrom throws
 * IllegalArgumentException, with no default to fall back on.
 */
package ru.mirefen.mobile.appatomnew.presentation.bindaccount

import android.os.Bundle
import androidx.navigation.NavArgs

data class BindLsFragmentArgs(
  val navigateFrom: String,
  val ereceipt : Boolean
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BindLsFragmentArgs {
      bundle.setClassLoader(BindLsFragmentArgs::class.java.classLoader)
      val __navigateFrom : String?
      if (bundle.containsKey("navigateFrom")) {
        __navigateFrom = bundle.getString("navigateFrom")
        if (__navigateFrom == null) {
          throw IllegalArgumentException("Argument \"navigateFrom\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"navigateFrom\" is missing and does not have an android:defaultValue")
      }

      val __ereceipt : Boolean?
      if (bundle.containsKey("ereceipt")) {
        // getBoolean is reached only after containsKey succeeds, because it returns false for an
        // absent key.
        __ereceipt = bundle.getBoolean("ereceipt")
      } else {
        throw IllegalArgumentException("Required argument \"ereceipt\" is missing and does not have an android:defaultValue")
      }
      return BindLsFragmentArgs(navigateFrom=__navigateFrom, ereceipt=__ereceipt)
    }
  }
}

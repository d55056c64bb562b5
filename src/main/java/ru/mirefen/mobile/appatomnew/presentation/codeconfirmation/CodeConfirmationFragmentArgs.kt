/*
 * Reads the required phone argument from a navigation Bundle. A missing key and a null value each
 * throw IllegalArgumentException, with different messages, so fromBundle never returns an object
 * with a null phone.
 */
package ru.mirefen.mobile.appatomnew.presentation.codeconfirmation

import android.os.Bundle
import androidx.navigation.NavArgs

data class CodeConfirmationFragmentArgs(
  val phone: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CodeConfirmationFragmentArgs {
      // The class's loader is set on the Bundle before any read, so unparcelling uses it.
      bundle.setClassLoader(CodeConfirmationFragmentArgs::class.java.classLoader)
      val __phone : String?
      if (bundle.containsKey("phone")) {
        __phone = bundle.getString("phone")
        if (__phone == null) {
          throw IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue")
      }

      return CodeConfirmationFragmentArgs(phone=__phone)
    }
  }
}

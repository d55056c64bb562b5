/*
 * Reads the required phone and code navigation arguments from a Bundle. Both must be present and
 * non-null, or fromBundle throws IllegalArgumentException.
 */
package ru.mirefen.mobile.appatomnew.presentation.newcredentials

import android.os.Bundle
import androidx.navigation.NavArgs

data class NewCredentialsFragmentArgs(
  val phone: String,
  val code: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): NewCredentialsFragmentArgs {
      // Sets the loader the bundle uses when it reads values back.
      bundle.setClassLoader(NewCredentialsFragmentArgs::class.java.classLoader)
      val __phone : String?
      if (bundle.containsKey("phone")) {
        __phone = bundle.getString("phone")
        if (__phone == null) {
          throw IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue")
      }

      val __code : String?
      if (bundle.containsKey("code")) {
        __code = bundle.getString("code")
        if (__code == null) {
          throw IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"code\" is missing and does not have an android:defaultValue")
      }

      // Both values are non-null here, since every other path has already thrown.
      return NewCredentialsFragmentArgs(phone=__phone, code=__code)
    }
  }
}

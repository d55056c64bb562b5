/*
 * Holds phone, email, password and the email code for the SMS code screen and rebuilds them from a
 * navigation Bundle, checking keys one at a time and throwing IllegalArgumentException on the
 * first that is absent or null.
 */
package ru.mirefen.mobile.appatomnew.presentation.signup

import android.os.Bundle
import androidx.navigation.NavArgs

data class SignupCodeFragmentSmsArgs(
  val phone: String,
  val email: String,
  val password: String,
  val emailCode: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SignupCodeFragmentSmsArgs {
      // Set before any read so unparcelling uses this app's class loader.
      bundle.setClassLoader(SignupCodeFragmentSmsArgs::class.java.classLoader)
      val __phone : String?
      if (bundle.containsKey("phone")) {
        __phone = bundle.getString("phone")
        if (__phone == null) {
          throw IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue")
      }

      val __email : String?
      if (bundle.containsKey("email")) {
        __email = bundle.getString("email")
        if (__email == null) {
          throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
      }

      val __password : String?
      if (bundle.containsKey("password")) {
        __password = bundle.getString("password")
        if (__password == null) {
          throw IllegalArgumentException("Argument \"password\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"password\" is missing and does not have an android:defaultValue")
      }

      val __emailCode : String?
      if (bundle.containsKey("emailCode")) {
        __emailCode = bundle.getString("emailCode")
        if (__emailCode == null) {
          throw IllegalArgumentException("Argument \"emailCode\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"emailCode\" is missing and does not have an android:defaultValue")
      }

      // Smart casts make the four checked locals non-null at this point, matching the
      // constructor's non-null parameters.
      return SignupCodeFragmentSmsArgs(phone=__phone, email=__email, password=__password, emailCode=__emailCode)
    }
  }
}

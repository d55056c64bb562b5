/*
 * Reads the required account number from a navigation Bundle. Both an absent key and a stored null
 * throw IllegalArgumentException, so a CountersFragmentArgs always holds a non-null accountNumber.
 */
package ru.mirefen.mobile.appatomnew.presentation.counters

import android.os.Bundle
import androidx.navigation.NavArgs

data class CountersFragmentArgs(
  val accountNumber: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CountersFragmentArgs {
      bundle.setClassLoader(CountersFragmentArgs::class.java.classLoader)
      val __accountNumber : String?
      if (bundle.containsKey("accountNumber")) {
        __accountNumber = bundle.getString("accountNumber")
        if (__accountNumber == null) {
          throw IllegalArgumentException("Argument \"accountNumber\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"accountNumber\" is missing and does not have an android:defaultValue")
      }
      return CountersFragmentArgs(accountNumber=__accountNumber)
    }
  }
}

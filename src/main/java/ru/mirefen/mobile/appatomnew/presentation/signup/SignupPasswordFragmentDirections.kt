/*
 * Builds the navigation action from the password step to the code step, carrying phone, email and
 * password as string arguments.
 */
package ru.mirefen.mobile.appatomnew.presentation.signup

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.mirefen.mobile.R

/**
 * The private constructor leaves the companion factory as the only entry point.
 */
class SignupPasswordFragmentDirections private constructor() {
  /**
   * Being a data class, two actions with the same phone, email and password compare equal.
   */
  private data class ActionPasswordFragmentToSignupCodeFragment(
    val phone: String,
    val email: String,
    val password: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_passwordFragment_to_signupCodeFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The receiving destination reads these three keys by name, so renaming one here breaks
        // its argument lookup.
        result.putString("phone", this.phone)
        result.putString("email", this.email)
        result.putString("password", this.password)
        return result
      }
  }

  companion object {
    fun actionToSignupCode(
      phone: String,
      email: String,
      password: String
    ): NavDirections = ActionPasswordFragmentToSignupCodeFragment(phone, email, password)
  }
}

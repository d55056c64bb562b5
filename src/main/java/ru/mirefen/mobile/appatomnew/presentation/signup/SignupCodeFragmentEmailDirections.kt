/*
 * Builds the navigation action that leads from the email code step to the SMS code step, carrying
 * the phone, email, password and email code entered earlier. The private constructor leaves the
 * companion factory as the only way to get one, and that factory returns it typed as plain
 * NavDirections.
 */
package ru.mirefen.mobile.appatomnew.presentation.signup

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.mirefen.mobile.R

class SignupCodeFragmentEmailDirections private constructor() {
  private data class ActionSignupCodeEmailFragmentToSignupCodeSmsFragment(
    public val phone: String,
    public val email: String,
    public val password: String,
    public val emailCode: String,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_signupCodeEmailFragment_to_signupCodeSmsFragment

    /**
     * A new Bundle is built on each read, and its string keys must match the argument names the
     * destination parses.
     */
    public override val arguments: Bundle
      get() {
      val result = Bundle()
      result.putString("phone", this.phone)
      result.putString("email", this.email)
      result.putString("password", this.password)
      result.putString("emailCode", this.emailCode)
      return result
    }
  }

  public companion object {
    public fun actionSignupCodeEmailFragmentToSignupCodeSmsFragment(
      phone: String,
      email: String,
      password: String,
      emailCode: String,
    ): NavDirections = ActionSignupCodeEmailFragmentToSignupCodeSmsFragment(phone, email, password,
        emailCode)
  }
}

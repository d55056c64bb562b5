/*
 * Builds the NavDirections for the action from the password screen to code confirmation, putting
 * the login into a new Bundle under the key "phone" on each read.
 */
package ru.mirefen.mobile.appatomnew.presentation.passwordforgot

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.mirefen.mobile.R

/**
 * The private constructor leaves the companion's actionToCodeConfirmation as the only entry point.
 */
class PasswordForgotFragmentDirections private constructor() {
  private data class ActionPasswordForgotFragmentToCodeConfirmationFragment(
    public val phone: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_password_forgot_fragment_to_code_confirmation_fragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("phone", this.phone)
        return result
      }
  }

  public companion object {
    public fun actionToCodeConfirmation(phone: String): NavDirections =
        ActionPasswordForgotFragmentToCodeConfirmationFragment(phone)
  }
}

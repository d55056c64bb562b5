/*
 * Builds the navigation requests that leave the signup email screen. One carries phone and email
 * to the password step in a bundle; the other is a bare action with no arguments. Only the
 * companion factories are public, and they return NavDirections.
 */
package ru.mirefen.mobile.appatomnew.presentation.signup

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.mirefen.mobile.R

public class SignupEmailFragmentDirections private constructor() {
  private data class ActionRegistrationFragmentToSignupPasswordFragment(
    public val phone: String,
    public val email: String
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_registration_fragment_to_signup_password_fragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // These keys must match the argument names declared for the password destination.
        result.putString("phone", this.phone)
        result.putString("email", this.email)
        return result
      }
  }

  public companion object {
    public fun actionNavigateAway(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigate_away)

    public fun actionRegistrationFragmentToSignupPasswordFragment(phone: String, email: String):
        NavDirections = ActionRegistrationFragmentToSignupPasswordFragment(phone, email)
  }
}

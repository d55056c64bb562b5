/*
 * Builds the two navigation requests that leave the signup code screen, toward the Ls list screen
 * and toward the bind-Ls screen. Both carry the same two arguments and differ only in action id.
 * Callers go through the companion factories, which return NavDirections and keep the concrete
 * classes private. The navigation controller reads actionId to choose the action and arguments to
 * fill the destination.
 */
package ru.mirefen.mobile.appatomnew.presentation.signup

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.mirefen.mobile.R

class SignupCodeFragmentSmsDirections private constructor() {
  private data class ActionSignupCodeFragmentToLsListFragment(
    public val navigateFrom: String,
    public val ereceipt: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.action_signup_code_fragment_to_ls_list_fragment

    /**
     * A new Bundle is built on each read; the keys must match the argument names declared for the
     * destination, or the values arrive under names it does not read.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("navigateFrom", this.navigateFrom)
        result.putBoolean("ereceipt", this.ereceipt)
        return result
      }
  }

  private data class ActionSignupCodeFragmentToBindLsFragment(
    public val navigateFrom: String,
    public val ereceipt: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.action_signup_code_fragment_to_bind_ls_fragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("navigateFrom", this.navigateFrom)
        result.putBoolean("ereceipt", this.ereceipt)
        return result
      }
  }

  public companion object {
    public fun actionToLsListFragment(navigateFrom: String, ereceipt: Boolean): NavDirections =
        ActionSignupCodeFragmentToLsListFragment(navigateFrom, ereceipt)

    public fun actionToBindLsFragment(navigateFrom: String, ereceipt: Boolean): NavDirections =
        ActionSignupCodeFragmentToBindLsFragment(navigateFrom, ereceipt)
  }
}

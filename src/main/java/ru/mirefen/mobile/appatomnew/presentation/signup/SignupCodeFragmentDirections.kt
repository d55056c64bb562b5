/*
 * Builds the navigation actions that leave the signup code screen. Each companion factory wraps a
 * navigateFrom string in a private NavDirections that pairs an action id with a Bundle holding
 * that string under the key navigateFrom, ready for a NavController.
 */
package ru.mirefen.mobile.appatomnew.presentation.signup

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.mirefen.mobile.R

/**
 * The private constructor blocks instances, so only the companion factories are used.
 */
class SignupCodeFragmentDirections private constructor() {
    private data class ActionSignupCodeFragmentToLsListFragment(
        val navigateFrom: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_signupCodeFragment_to_lsListFragment

        /**
         * The getter builds a new Bundle on every read, so changes to one returned Bundle never
         * reach a later read.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("navigateFrom", this.navigateFrom)
            return result
        }
    }

    private data class ActionSignupCodeFragmentToBindLsFragment(
        val navigateFrom: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_signupCodeFragment_to_bindLsFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("navigateFrom", this.navigateFrom)
            return result
        }
    }

    companion object {
        public fun actionSignupCodeFragmentToLsListFragment(navigateFrom: String): NavDirections =
                ActionSignupCodeFragmentToLsListFragment(navigateFrom)

        public fun actionSignupCodeFragmentToBindLsFragment(navigateFrom: String): NavDirections =
                ActionSignupCodeFragmentToBindLsFragment(navigateFrom)
    }
}

/*
 * Builds the navigation action that moves from code confirmation to the new-credentials screen,
 * carrying the phone and code. The outer class cannot be instantiated, and toNewCredentials is the
 * only way to create the private action type, which it returns as NavDirections. Reading arguments
 * builds a Bundle under the keys "phone" and "code", which the receiving screen reads. Equality
 * and hashing depend only on those two strings.
 */
package ru.mirefen.mobile.appatomnew.presentation.codeconfirmation

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.mirefen.mobile.R

public class CodeConfirmationFragmentDirections private constructor() {
    private class ActionCodeConfirmationFragmentToNewCredentialsFragment(
        private val phone: String,
        private val code: String
    ) : NavDirections {
        /**
         * This id must match an action leaving the current destination in the navigation graph, or
         * navigate fails.
         */
        public override val actionId: Int =
                R.id.action_codeConfirmationFragment_to_newCredentialsFragment

        public override val arguments: Bundle
            get() {
                // A new Bundle is built on each read, so callers cannot change the stored values
                // through it.
                val result = Bundle()
                result.putString("phone", this.phone)
                result.putString("code", this.code)
                return result
            }

        /**
         * Two actions are equal when both phone and code match.
         */
        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionCodeConfirmationFragmentToNewCredentialsFragment) {
                return false
            }
            if (phone != other.phone) return false
            if (code != other.code) return false
            return true
        }

        public override fun hashCode(): Int {
            var result = phone.hashCode()
            // For example, a phone hash of 1 and a code hash of 2 give 31 * 1 + 2 = 33.
            result = 31 * result + code.hashCode()
            return result
        }

        public override fun toString(): String {
            // Includes both argument values in the text.
            return "ActionCodeConfirmationFragmentToNewCredentialsFragment(phone=$phone, code=$code)"
        }
    }

    public companion object {
        /**
         * Returns the interface type, so callers see only actionId and arguments.
         */
        public fun toNewCredentials(phone: String, code: String): NavDirections =
                ActionCodeConfirmationFragmentToNewCredentialsFragment(phone, code)
    }
}

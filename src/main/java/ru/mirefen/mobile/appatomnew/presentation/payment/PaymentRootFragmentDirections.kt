/*
 * Builds the navigation actions that leave the payment root screen. Four of them carry no
 * arguments and wrap an action id in ActionOnlyNavDirections. The web-pay action puts the payment
 * link in a Bundle under the key "paymentLink", the same key that WebPayFragmentArgs.fromBundle
 * reads back.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.mirefen.mobile.R

/**
 * The private constructor stops instances from being created, so only the companion's factory
 * functions can be used.
 */
class PaymentRootFragmentDirections private constructor() {
    /**
     * As a data class, two instances are equal when their paymentLink values are equal.
     */
    private data class ActionPaymentRootFragmentToWebPayFragment(
        private val paymentLink: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_paymentRootFragment_to_webPayFragment

        /**
         * The getter builds a new Bundle on each read, so a caller that changes it does not change
         * this object.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("paymentLink", this.paymentLink)
                return result
            }
    }

    companion object {
        public fun actionPaymentRootFragmentToTabs(): NavDirections =
                ActionOnlyNavDirections(R.id.action_paymentRootFragment_to_tabs)

        public fun actionPaymentRootFragmentToHistory(): NavDirections =
                ActionOnlyNavDirections(R.id.action_paymentRootFragment_to_history)

        public fun actionPaymentRootFragmentToWebPayFragment(paymentLink: String): NavDirections =
                ActionPaymentRootFragmentToWebPayFragment(paymentLink)

        public fun actionPaymentRootFragmentToHomeFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_paymentRootFragment_to_mainScreenFragment)

        public fun actionPaymentRootFragmentToRecurrentSplashFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_paymentRootFragment_to_recurrentPaymentFragment)
    }
}

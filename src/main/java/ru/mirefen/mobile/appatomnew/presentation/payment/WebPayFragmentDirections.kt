/*
 * Exposes the only action out of the web-pay screen, which leads back to the payment root and
 * carries no arguments.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.mirefen.mobile.R

class WebPayFragmentDirections private constructor() {
    companion object {
        public fun actionWebPayFragmentToPaymentRoot(): NavDirections =
                ActionOnlyNavDirections(R.id.action_webPayFragment_to_paymentRoot)
    }
}

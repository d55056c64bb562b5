/*
 * Builds the navigation action from the payment root screen to the web payment screen. The payment
 * link is packed into the argument bundle under the key "paymentLink".
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.pay.recurrent

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.mirefen.mobile.R

class RecurrentPaymentFragmentDirections private constructor() {
  /**
   * As a data class, two actions carrying the same link compare equal.
   */
  private data class ActionPaymentRootFragmentToWebPayFragment(
    val paymentLink: String,
  ) : NavDirections {
    override val actionId: Int = R.id.action_paymentRootFragment_to_webPayFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("paymentLink", this.paymentLink)
        return result
      }
  }

  companion object {
    /**
     * This factory is the only way to get the action, because the outer constructor is private.
     */
    public fun actionToPaymentFlow(paymentLink: String): NavDirections =
        ActionPaymentRootFragmentToWebPayFragment(paymentLink)
  }
}

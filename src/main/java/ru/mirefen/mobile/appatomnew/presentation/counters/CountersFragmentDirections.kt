/*
 * Builds the navigation action from the counters screen to payment. The companion factory wraps
 * five values in a private data class. Its actionId names the navigation action, and its arguments
 * bundle the values under fixed string keys.
 */
package ru.mirefen.mobile.appatomnew.presentation.counters

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.mirefen.mobile.R

class CountersFragmentDirections private constructor() {
  private data class ActionCounterFragmentToPaymentRootFragment(
    public val accountName: String,
    public val accountNumber: String,
    public val phone: String,
    public val email: String,
    public val wentFromPrepaymentScreen: Boolean,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_counterFragment_to_paymentRootFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Each read of arguments builds a new Bundle. These keys must match the argument names the
        // payment destination reads.
        result.putString("accountName", this.accountName)
        result.putString("accountNumber", this.accountNumber)
        result.putString("phone", this.phone)
        result.putString("email", this.email)
        result.putBoolean("wentFromPrepaymentScreen", this.wentFromPrepaymentScreen)
        return result
      }
  }

  public companion object {
    public fun actionCounterFragmentToPaymentRootFragment(
      accountName: String,
      accountNumber: String,
      phone: String,
      email: String,
      wentFromPrepaymentScreen: Boolean,
    ): NavDirections =
        ActionCounterFragmentToPaymentRootFragment(accountName, accountNumber, phone, email,
        wentFromPrepaymentScreen)
  }
}

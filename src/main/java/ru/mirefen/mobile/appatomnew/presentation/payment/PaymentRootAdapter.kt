/*
 * Supplies a two-page pager for the payment screen. Position 0 builds the payment tab from all the
 * constructor values, and every other position builds the history tab, which needs only the
 * account number. FragmentStateAdapter calls createFragment when it needs each page.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import ru.mirefen.mobile.appatomnew.presentation.payment.history.TabPaymentHistoryFragment
import ru.mirefen.mobile.appatomnew.presentation.payment.pay.TabPaymentFragment

class PaymentRootAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    private val accountName: String,
    private val accountNumber: String,
    private val phone: String,
    private val email: String,
    private val canPay: Boolean
) : FragmentStateAdapter(fm, lifecycle) {
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            // The factory takes email before phone, which is the reverse of this constructor's
            // order.
            0 -> TabPaymentFragment.newInstance(accountName, accountNumber, email, phone, canPay)
            else -> TabPaymentHistoryFragment.newInstance(accountNumber)
        }
    }
}

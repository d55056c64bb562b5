/*
 * Binds one account summary card in a RecyclerView and turns its button and balance clicks into
 * position callbacks. Click listeners are attached once per holder in init. Each click reads the
 * adapter position at that moment, so a reused holder reports the row it shows now. bind picks
 * between a placeholder row and the balance content. It then chooses the caption, colours and icon
 * from the urgentPayment flag, the sign of balans and the restriction flag. The payload overload
 * simply runs the full bind.
 */
package ru.mirefen.mobile.appatomnew.presentation.main

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.core.extension.setSafeClickListener
import ru.mirefen.mobile.appatomnew.core.extension.setViewEnabled
import ru.mirefen.mobile.appatomnew.core.extension.setVisible
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.BaseViewHolder
import ru.mirefen.mobile.appatomnew.data.mapper.formatAmount
import ru.mirefen.mobile.appatomnew.domain.entity.AccountData
import ru.mirefen.mobile.databinding.ItemAccountMainBinding

class AccountDescViewHolder(
    private val context: Context,
    binding: ItemAccountMainBinding,
    private val onAccountDetailsClicked: (position: Int) -> Unit,
    private val onBtnPayClicked: (position: Int) -> Unit,
    private val onChangeAccountClicked: (position: Int) -> Unit,
    private val onBalanceDetailsClicked: (position: Int) -> Unit,
) : BaseViewHolder<ItemAccountMainBinding, AccountData>(binding) {

    /**
     * Attached once at construction rather than in bind, so a recycled holder never piles up
     * duplicate listeners.
     */
    init {
        binding.btnAccountDetails.setSafeClickListener { handleDetailsClick(it) }
        binding.btnPay.setSafeClickListener { handlePayClick(it) }
        binding.layoutBalance.setSafeClickListener { handleBalanceClick(it) }
    }


    private fun handleDetailsClick(view: View) {
        // The position is read at click time. It is NO_POSITION (-1) while the row is being
        // removed or is not yet laid out, and then the callback is skipped.
        val accountPosition = adapterPosition
        if (accountPosition == RecyclerView.NO_POSITION) {
            return  // 🔒 защита
        }
        onAccountDetailsClicked.invoke(accountPosition)
    }

    private fun handlePayClick(view: View) {
        val accountPosition = adapterPosition
        if (accountPosition == RecyclerView.NO_POSITION) {
            return  // 🔒 защита
        }
        onBtnPayClicked.invoke(accountPosition)
    }

    private fun handleBalanceClick(view: View) {
        val accountPosition = adapterPosition
        if (accountPosition == RecyclerView.NO_POSITION) {
            return  // 🔒 защита
        }
        onBalanceDetailsClicked.invoke(accountPosition)
    }

    override fun bind(item: AccountData) {
        super.bind(item)
        // An empty ls shows the placeholder row, hides the balance content and disables all three
        // clickable areas.
        if (item.ls.isEmpty()) {
            binding.btnAccountDetails.setViewEnabled(false)
            binding.btnPay.setViewEnabled(false)
            binding.layoutBalance.setViewEnabled(false)
            binding.rowThird.visibility = View.VISIBLE
            binding.contentLayout.visibility = View.GONE
        } else {
            binding.rowThird.visibility = View.GONE
            binding.contentLayout.visibility = View.VISIBLE
            binding.btnAccountDetails.setViewEnabled(true)
            binding.btnPay.setViewEnabled(true)
            binding.layoutBalance.setViewEnabled(true)
            binding.progressBarAccount.setVisible(false)
            binding.llBalanceDetails.setVisible(true)

            // This is the default text for a zero or positive balance. The negative branch below
            // overwrites it with the absolute value.
            val subtitle = formatAmount(item.balans.toString())
            binding.subtitle.text = subtitle

            // A null additionalFunctionality counts as no restriction, because null == true is
            // false.
            val isRestrictedPayDeal =
                item.additionalFunctionality?.hasRestriction == true

            // urgentPayment wins over the sign of the balance. A debt shows the alert colour even
            // when balans is negative, and the amount keeps its sign.
            if (item.urgentPayment) {
                binding.titleSecondary.setTextColor(ContextCompat.getColor(context, R.color.alert_font))
                binding.subtitle.setTextColor(ContextCompat.getColor(context, R.color.alert_font))
                binding.iconStart.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_arrow_debt))
                binding.titleSecondary.text = "Долг:"
            } else {

                // A negative balance is shown as an overpayment with a positive amount. For
                // example, balans -150.5 is formatted from "150.5".
                if (item.balans < 0) {
                    binding.titleSecondary.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.positive_red
                        )
                    )
                    if (isRestrictedPayDeal) {
                        binding.subtitle.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.alert_font
                            )
                        )
                    } else {
                        binding.subtitle.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.positive_red
                            )
                        )
                    }
                    binding.iconStart.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_arrow_payback
                        )
                    )
                    binding.titleSecondary.text = "Переплата:"
                    val subtitle = formatAmount((item.balans * -1).toString())
                    binding.subtitle.text = subtitle
                } else {
                    // Zero lands here as well, so a balance of 0 is captioned as an amount to pay.
                    binding.titleSecondary.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.neutral_accent
                        )
                    )
                    // A restriction only turns the amount text to the alert colour, while the
                    // caption keeps its neutral colour.
                    if (isRestrictedPayDeal) {
                        binding.subtitle.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.alert_font
                            )
                        )
                    } else {
                        binding.subtitle.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.neutral_accent
                            )
                        )
                    }
                    binding.iconStart.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_arrow_pay
                        )
                    )
                    binding.titleSecondary.text = "К оплате:"
                }
            }
        }
    }

    /**
     * Payloads are ignored, so every partial update redraws the whole card.
     */
    override fun bind(item: AccountData, payloads: MutableList<Any>) {
        bind(item)
    }
}

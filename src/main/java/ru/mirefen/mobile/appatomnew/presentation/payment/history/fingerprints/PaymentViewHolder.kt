/*
 * Renders one Transaction row in payment history. The amount is the title, the payment source is
 * the subtitle, and the receipt icon is enabled only when the source matches the listed names.
 * Tapping the icon hands the bound item to the callback supplied by the owner.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.history.fingerprints

import androidx.recyclerview.widget.RecyclerView
import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.core.extension.setSafeClickListener
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.BaseViewHolder
import ru.mirefen.mobile.appatomnew.domain.entity.Transaction
import ru.mirefen.mobile.appatomnew.domain.ext.kopecksToRubleString
import ru.mirefen.mobile.databinding.ItemPaymentBinding

class PaymentViewHolder(
    private val onShowTransactionCheck: (payment: Transaction) -> Unit,
    binding: ItemPaymentBinding
) :
    BaseViewHolder<ItemPaymentBinding, Transaction>(binding) {

    init {
        binding.ivReceipt.setSafeClickListener {
            // The listener is attached once in init and reads the current item when tapped, so it
            // follows rebinding; NO_POSITION means the row has no data, and the tap is dropped.
            if (adapterPosition != RecyclerView.NO_POSITION) {
                onShowTransactionCheck(item)
            }
        }
    }

    override fun bind(item: Transaction) {
        super.bind(item)
        with(binding) {
            // receipt is only available for these payment sources
            if (item.paymentSource.contains("Мобильное приложение") || item.paymentSource.contains("Личный кабинет")
                || item.paymentSource.contains("Оплата картой") || item.paymentSource.contains("Киоск")
                || item.paymentSource.contains("ИЭМПнс")
            ) {
                subtitleText.text = item.paymentSource
                // Both branches set the icon and the enabled state because a recycled holder may
                // still show the other state from an earlier row.
                ivReceipt.setImageResource(R.drawable.btn_checkpayment)
                ivReceipt.isEnabled = true
            } else {
                subtitleText.text = item.paymentSource
                ivReceipt.setImageResource(R.drawable.btn_checkpayment_disabled)
                ivReceipt.isEnabled = false
            }
            val amountRub = "${kopecksToRubleString(item.amount)} ₽"
            titleText.text = amountRub
        }
    }

}

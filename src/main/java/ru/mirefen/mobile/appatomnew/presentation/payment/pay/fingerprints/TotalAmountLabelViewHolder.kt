package ru.mirefen.mobile.appatomnew.presentation.payment.pay.fingerprints

import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.BaseViewHolder
import ru.mirefen.mobile.appatomnew.domain.entity.TotalAmountLabel
import ru.mirefen.mobile.appatomnew.domain.ext.formatRubleAmount
import ru.mirefen.mobile.databinding.ItemTotalAmountBinding

class TotalAmountLabelViewHolder(
    binding: ItemTotalAmountBinding
) : BaseViewHolder<ItemTotalAmountBinding, TotalAmountLabel>(binding) {
    override fun bind(item: TotalAmountLabel) {
        super.bind(item)
        updateAmountText()
    }

    /**
     * A payload bind redraws the amount too, so any partial update refreshes the label.
     */
    override fun bind(item: TotalAmountLabel, payloads: MutableList<Any>) {
        super.bind(item, payloads)
        updateAmountText()
    }

    private fun updateAmountText() {
        binding.totalAmount.text = item.value.formatRubleAmount()
    }
}

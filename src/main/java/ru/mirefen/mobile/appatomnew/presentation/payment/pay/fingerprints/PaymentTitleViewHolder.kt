/*
 * Fills an ItemTitleBinding row from a TitleValue. It calls the base bind first and then puts the
 * value into the text view.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.pay.fingerprints

import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.BaseViewHolder
import ru.mirefen.mobile.appatomnew.domain.entity.TitleValue
import ru.mirefen.mobile.databinding.ItemTitleBinding

class PaymentTitleViewHolder(
    binding: ItemTitleBinding
) : BaseViewHolder<ItemTitleBinding, TitleValue>(binding) {

    override fun bind(item: TitleValue) {
        super.bind(item)
        binding.text.text = item.value
    }
}

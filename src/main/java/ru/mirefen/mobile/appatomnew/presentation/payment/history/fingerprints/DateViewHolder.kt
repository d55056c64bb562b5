/*
 * Binds a TitleValue row in the payment history list: after the base bind call, it shows the
 * item's value in the date text.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.history.fingerprints

import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.BaseViewHolder
import ru.mirefen.mobile.appatomnew.domain.entity.TitleValue
import ru.mirefen.mobile.databinding.ItemDateBinding

class DateViewHolder(binding: ItemDateBinding) :
    BaseViewHolder<ItemDateBinding, TitleValue>(binding) {
    override fun bind(item: TitleValue) {
        super.bind(item)
        binding.dateText.text = item.value
    }
}

/*
 * Renders one payment method row with a selection icon and, for saved cards only, a delete
 * control. Taps on the select or delete views pass the bound item to the supplied callbacks, and a
 * tap is dropped when the holder has no adapter position. bind chooses the logo, label and delete
 * visibility from the method's type string. bindPartial refreshes only the selection icon, for
 * payload updates that skip a full rebind.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.pay.fingerprints

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.core.extension.setSafeClickListener
import ru.mirefen.mobile.appatomnew.core.extension.setVisible
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.BaseViewHolder
import ru.mirefen.mobile.appatomnew.domain.entity.MerchantPaymentMethod
import ru.mirefen.mobile.databinding.ItemPaymentTypeBinding

class PaymentTypeViewHolder(
    binding: ItemPaymentTypeBinding,
    private val onPaymentMethodItemSelected: (MerchantPaymentMethod, Int) -> Unit,
    private val onCardDeleteClicked: (MerchantPaymentMethod) -> Unit,
) : BaseViewHolder<ItemPaymentTypeBinding, MerchantPaymentMethod>(binding) {

    init {
        val selectCardView = binding.selectCardView
        selectCardView.setSafeClickListener(::handleSelectClick)
        val deleteCardView = binding.deleteCardView
        deleteCardView.setSafeClickListener(::handleDeleteClick)
    }

    private fun handleSelectClick(v: View) {
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return
        }
        // The position is read at tap time, so it reflects where the row is now, not where it was
        // first bound.
        onPaymentMethodItemSelected.invoke(item, adapterPosition)
    }

    private fun handleDeleteClick(v: View) {
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return
        }
        // Delete passes only the item, without a position.
        onCardDeleteClicked.invoke(item)
    }

    private fun setSelectIcon(view: ImageView, isSelected: Boolean) {
        with(view) {
            if (isSelected) {
                setImageResource(R.drawable.ic_select_blue)
            } else {
                setImageResource(R.drawable.ic_select)
            }
        }
    }

    override fun bind(item: MerchantPaymentMethod) {
        super.bind(item)
        val selectCardView = binding.selectCardView
        val deleteCardView = binding.deleteCardView
        // There is no else branch, so a type outside these four strings leaves the icon, label and
        // delete visibility as the recycled holder last had them.
        when (item.type) {
            "SBERATOM" -> {
                deleteCardView.setVisible(false)
                setSelectIcon(selectCardView, item.selected)
                binding.selectedIcon.setImageResource(R.drawable.ic_text_atom_logo)
                binding.nameText.text = item.name
            }
            "SBP" -> {
                deleteCardView.setVisible(false)
                setSelectIcon(selectCardView, item.selected)
                binding.selectedIcon.setImageResource(R.drawable.ic_text_sbp_logo)
                binding.nameText.text = item.name
            }
            "BANK" -> {
                deleteCardView.setVisible(false)
                setSelectIcon(selectCardView, item.selected)
                binding.selectedIcon.setImageResource(R.drawable.ic_bank_card_logo_bank)
                // Only BANK falls back to a fixed label when name is null. SBERATOM and SBP assign
                // name as it is.
                binding.nameText.text = item.name ?: "Оплата картой"
            }
            "CARD" -> {
                // CARD is the only type that shows the delete control, which matches the delete
                // callback wired in init.
                deleteCardView.setVisible(true)
                setSelectIcon(selectCardView, item.selected)
                binding.selectedIcon.setImageResource(R.drawable.ic_saved_card)
                // Label is mps and mask joined by a space. If either is null, the string template
                // prints it as the text null.
                val cardName = "${item.mps} ${item.mask}"
                binding.nameText.text = cardName
            }
        }
    }

    override fun bindPartial(item: MerchantPaymentMethod, payloads: MutableList<Any>) {
        super.bindPartial(item, payloads)
        val selectCardView = binding.selectCardView
        // The payloads are not inspected, so any partial update changes only the selection icon
        // and leaves the logo and label as they are.
        setSelectIcon(selectCardView, item.selected)
    }
}

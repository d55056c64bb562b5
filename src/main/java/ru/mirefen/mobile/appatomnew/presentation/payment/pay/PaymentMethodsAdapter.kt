/*
 * Shows MerchantPaymentMethod rows, each with a radio indicator, an icon and a name chosen by the
 * item's type. Only CARD rows show a delete button. The adapter owns its list, and the owner
 * replaces, prepends or removes items through methods that each send the matching change
 * notification. Taps on the indicator or the delete button are resolved by the row's current
 * position and passed to the two constructor callbacks. The selected flag lives in the items, so
 * after changing it the owner must call refreshItem for the row to redraw.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.pay

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.core.extension.setSafeClickListener
import ru.mirefen.mobile.appatomnew.core.extension.setVisible
import ru.mirefen.mobile.appatomnew.domain.entity.MerchantPaymentMethod
import ru.mirefen.mobile.databinding.ItemPaymentTypeBinding

class PaymentMethodsAdapter(
    private val onPaymentMethodItemSelected: (item: MerchantPaymentMethod, position: Int) -> Unit,
    private val onCardDeleteClicked: (item: MerchantPaymentMethod) -> Unit
) :
    RecyclerView.Adapter<PaymentMethodsAdapter.PaymentMethodsViewHolder>() {

    /**
     * The backing list owned by the adapter; every lookup by position goes through it, including
     * the click handlers.
     */
    private val items = mutableListOf<MerchantPaymentMethod>()

    private fun setSelectedIndicator(view: ImageView, isSelected: Boolean) {
        view.setImageResource(
            when (isSelected) {
                true -> R.drawable.radiobutton_pressed
                false -> R.drawable.radiobutton_unpressed
            }
        )
    }


    override fun onBindViewHolder(holder: PaymentMethodsViewHolder, position: Int) {
        val binding = holder.binding
        with(binding) {
            val item = items[position]
            // Each listed type sets the delete button, indicator, icon and name; any other type
            // leaves the row's views as they were.
            when (item.type) {
                "SBERATOM" -> {
                    deleteCardView.setVisible(false)
                    setSelectedIndicator(selectCardView, item.selected)
                    selectedIcon.setImageResource(R.drawable.app_logo_round)
                    nameText.text = item.name
                }

                "SBP" -> {
                    deleteCardView.setVisible(false)
                    setSelectedIndicator(selectCardView, item.selected)
                    selectedIcon.setImageResource(R.drawable.ic_sbp_logo)
                    nameText.text = item.name
                }

                "BANK" -> {
                    deleteCardView.setVisible(false)
                    setSelectedIndicator(selectCardView, item.selected)
                    selectedIcon.setImageResource(R.drawable.ic_bank_card)
                    nameText.text =
                        if (item.name != null) item.name else "Оплата картой"
                }

                "CARD" -> {
                    deleteCardView.setVisible(true)
                    setSelectedIndicator(selectCardView, item.selected)
                    selectedIcon.setImageResource(R.drawable.ic_plastic_card)
                    // Card rows show the payment system and masked number instead of the name; a
                    // null field would appear as the text "null" in this template.
                    nameText.text = "${item.mps} ${item.mask}"
                }

                "CBDC" -> {
                    deleteCardView.setVisible(false)
                    setSelectedIndicator(selectCardView, item.selected)
                    selectedIcon.setImageResource(R.drawable.ic_digit_rub)
                    nameText.text = item.name
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentMethodsViewHolder {
        val binding =
            ItemPaymentTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PaymentMethodsViewHolder(binding)
    }

    fun refreshItem(position: Int) {
        notifyItemChanged(position)
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list are
     * not seen; every row is then redrawn.
     */
    fun setItems(items: MutableList<MerchantPaymentMethod>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun removeItem(position: Int) {
        // position must be a valid index, or removeAt throws; the notification lets the rows below
        // shift up.
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    fun addItems(items: MutableList<MerchantPaymentMethod>) {
        // Inserts at the front in the given order: adding two items to a list of three puts them
        // at positions 0 and 1 and moves the old rows to 2 through 4.
        this.items.addAll(0, items)
        notifyItemRangeInserted(0, items.size)
    }

    override fun getItemCount(): Int {
        return items.size
    }


    /**
     * An inner class, so its listeners can read the adapter's items and callbacks.
     */
    inner class PaymentMethodsViewHolder(val binding: ItemPaymentTypeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            with(binding) {
                selectCardView.setSafeClickListener {
                    // The item is looked up by adapterPosition at tap time, so taps follow inserts
                    // and removals; NO_POSITION means the row is detached from data.
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        onPaymentMethodItemSelected(items[adapterPosition], adapterPosition)
                    }
                }
                deleteCardView.setSafeClickListener {
                    // Deletion is passed on only for items with a non-null id; taps on rows
                    // without one do nothing.
                    if (adapterPosition != RecyclerView.NO_POSITION && items[adapterPosition].id != null) {
                        onCardDeleteClicked(items[adapterPosition])
                    }

                }
            }
        }
    }
}

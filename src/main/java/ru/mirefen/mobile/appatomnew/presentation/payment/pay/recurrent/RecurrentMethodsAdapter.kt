/*
 * Shows merchant payment methods in a RecyclerView, with one row per method holding a selection
 * icon, a logo chosen by type and a label. setItems replaces the backing list, and
 * onBindViewHolder and getItemCount read that list by position. A click on a row's selection view
 * goes from its view holder to the constructor callback, along with the method and its current
 * position. The adapter never changes the selection itself; the caller shows a new selection by
 * passing an updated list to setItems.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.pay.recurrent

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.core.extension.setSafeClickListener
import ru.mirefen.mobile.appatomnew.domain.entity.MerchantPaymentMethod
import ru.mirefen.mobile.databinding.ItemRecurrentMethodBinding

class
RecurrentMethodsAdapter (
    private val onPaymentMethodItemSelected: (MerchantPaymentMethod, Int) -> Unit
) : RecyclerView.Adapter<RecurrentMethodsAdapter.PaymentMethodsViewHolder>() {

    // This is an inner class so the click handler can reach the adapter's private list and
    // callback. The listener is attached once per holder in init, not on every bind.
    inner class PaymentMethodsViewHolder(
        val binding: ItemRecurrentMethodBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.selectMethodView.setSafeClickListener { view -> onItemClicked(this@PaymentMethodsViewHolder, this@RecurrentMethodsAdapter, view) }
        }

        private fun onItemClicked(holder: PaymentMethodsViewHolder, adapter: RecurrentMethodsAdapter, view: View) {
            // adapterPosition is NO_POSITION (-1) when the holder is no longer tied to an item,
            // for example just after its item was removed. Indexing methods with -1 would throw,
            // so such a click is dropped.
            if (holder.adapterPosition == RecyclerView.NO_POSITION) {
                return
            }
            adapter.onPaymentMethodItemSelected.invoke(adapter.methods[holder.adapterPosition], holder.adapterPosition)
        }
    }

    // This is the only data source for rows. Only setItems changes it.
    private val methods: MutableList<MerchantPaymentMethod> = mutableListOf()

    // Selection is shown only by swapping this drawable. The same view is also the row's click
    // target.
    private fun setSelectionIcon(view: ImageView, isSelected: Boolean) {
        val iconId = if (isSelected) {
            R.drawable.icon_cycle_selected
        } else {
            R.drawable.icon_cycle_whiteframe
        }
        view.setImageResource(iconId)
    }

    override fun onBindViewHolder(holder: PaymentMethodsViewHolder, position: Int) {
        holder.binding.run {

            // Types other than these four get no icon and show only the method's name and selection.
            when (methods[position].type) {
                "SBERATOM" -> {
                    setSelectionIcon(selectMethodView, methods[position].selected)
                    icon.setImageResource(R.drawable.logo_sbank)
                    text.text = methods[position].name
                }
                "SBP" -> {
                    setSelectionIcon(selectMethodView, methods[position].selected)
                    icon.setImageResource(R.drawable.icon_mobile)
                    text.text = methods[position].name
                }
                "BANK" -> {
                    setSelectionIcon(selectMethodView, methods[position].selected)
                    icon.setImageResource(R.drawable.icon_card)
                    // A BANK method with no name falls back to a fixed card-payment label.
                    if (methods[position].name != null) {
                        text.text = methods[position].name
                    } else {
                        text.text = "Оплата картой"
                    }
                }
                "CARD" -> {
                    setSelectionIcon(selectMethodView, methods[position].selected)
                    icon.setImageResource(R.drawable.logo_card_mir_visa_mastercard)
                    // The payment system and mask are joined with a single space, so mps "X" and
                    // mask "1234" give "X 1234".
                    text.text = methods[position].mps + " " + methods[position].mask
                }
                else -> {
                    setSelectionIcon(selectMethodView, methods[position].selected)
                    // Holders are recycled, so the logo is cleared here. Otherwise a row bound
                    // earlier to another type would keep that type's logo.
                    icon.setImageDrawable(null)
                    text.text = methods[position].name
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentMethodsViewHolder {
        val binding = ItemRecurrentMethodBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return PaymentMethodsViewHolder(binding)
    }

    fun setItems(items: List<MerchantPaymentMethod>) {
        methods.clear()
        methods.addAll(items)
        // Every row is redrawn because the whole list may have changed.
        notifyDataSetChanged()
    }

    fun notifyItemsInserted(items: List<MerchantPaymentMethod>) {
        notifyItemRangeInserted(0, items.size)
    }

    override fun getItemCount() = methods.size
}

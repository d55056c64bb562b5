/*
 * Draws one counter row in the selector list and reports taps on it. The label is built from the
 * counter's factory number, and a selected flag switches the icon, the text colour and the
 * background. A full bind takes the flag from the CounterData, while a payload bind takes it from
 * the first payload.
 */
package ru.mirefen.mobile.appatomnew.presentation.counters.countershistory

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.core.extension.setSafeClickListener
import ru.mirefen.mobile.appatomnew.core.extension.setVisible
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.BaseViewHolder
import ru.mirefen.mobile.appatomnew.domain.entity.CounterData
import ru.mirefen.mobile.databinding.ItemCounterSelectorBinding

class CounterItemViewHolder(
    private val onCountersSelected: (CounterData) -> Unit,
    private val context: Context,
    binding: ItemCounterSelectorBinding
) : BaseViewHolder<ItemCounterSelectorBinding, CounterData>(binding) {

    init {
        // The click listener is set once per holder and reports whichever item is bound at the
        // moment of the tap.
        binding.root.setSafeClickListener {
            onItemClicked(it)
        }
    }

    private fun onItemClicked(view: View) {
        // A holder with no adapter position, for example one that is being removed, ignores the
        // tap.
        if (adapterPosition == RecyclerView.NO_POSITION) return
        onCountersSelected.invoke(
            item
        )
    }

    override fun bind(item: CounterData) {
        super.bind(item)
        bindCounter(item, item.selected)
    }

    override fun bind(item: CounterData, payloads: MutableList<Any>) {
        super.bind(item, payloads)
        // The first payload is expected to be the Boolean selected flag; any other payloads are
        // not read.
        val first = payloads.firstOrNull()
        bindCounter(item, first as Boolean)
    }


    private fun bindCounter(item: CounterData, selected: Boolean) {
        binding.label.text = context.getString(
            R.string.counter_from_factory_number,
            item.factoryNumber,
        )
        if (selected) {
            binding.icon.setVisible(true)
            binding.label.setTextColor(ContextCompat.getColor(context, R.color.primary))
            binding.root.setBackgroundResource(R.drawable.selector_background)
        } else {
            binding.icon.setVisible(false)
            binding.label.setTextColor(ContextCompat.getColor(context, R.color.on_primary))
            binding.root.setBackgroundResource(R.drawable.simple_background)
        }
    }
}

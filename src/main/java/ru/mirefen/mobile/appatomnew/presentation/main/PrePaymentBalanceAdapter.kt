/*
 * Shows a fixed list of CountersPreCalculationUsls items in a RecyclerView, one label-and-value
 * row per item. Each row is inflated from ComponentTextValueRegularBinding. Binding writes the
 * item's uslsName as the label and the sum of its two parsed amounts as the value. The list is set
 * once in the constructor, so the item count is always its size.
 */
package ru.mirefen.mobile.appatomnew.presentation.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.mirefen.mobile.appatomnew.domain.entity.CountersPreCalculationUsls
import ru.mirefen.mobile.appatomnew.domain.entity.parseAmount
import ru.mirefen.mobile.databinding.ComponentTextValueRegularBinding

class PrePaymentBalanceAdapter(
    private val itemsUsls: List<CountersPreCalculationUsls>,
) : RecyclerView.Adapter<PrePaymentBalanceAdapter.ViewHolder>() {
    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
    ) {
        val item = itemsUsls[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        val binding =
            ComponentTextValueRegularBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount() = itemsUsls.size

    inner class ViewHolder(
        private val binding: ComponentTextValueRegularBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Both uslsAmount and uslsAmountPeni go through parseAmount before being added, so a row
         * shows one combined total rather than two separate figures.
         */
        fun bind(items: CountersPreCalculationUsls) {
            binding.labelText.text = items.uslsName
            val baseValue = parseAmount(items.uslsAmount)
            val penaltyValue = parseAmount(items.uslsAmountPeni)
            val totalValue = baseValue.add(penaltyValue)
            // The display text is the sum's own toString, with no extra formatting or currency
            // added here.
            binding.valueText.text = totalValue.toString()
        }
    }
}

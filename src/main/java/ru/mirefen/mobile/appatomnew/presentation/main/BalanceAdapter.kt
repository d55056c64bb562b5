/*
 * Shows a fixed list of services as label and amount rows in a RecyclerView. The list is given at
 * construction and read by position, and its size is the item count.
 */
package ru.mirefen.mobile.appatomnew.presentation.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import ru.mirefen.mobile.appatomnew.domain.entity.ServiceData
import ru.mirefen.mobile.databinding.ComponentTextValueRegularBinding

class BalanceAdapter(private val items: List<ServiceData>) :
    RecyclerView.Adapter<BalanceAdapter.ViewHolder>() {

    inner class ViewHolder(private val binding: ComponentTextValueRegularBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(serviceData: ServiceData) {
            // Передаем данные в представление элемента списка
            binding.labelText.text = serviceData.serviceName
            // Locale.US forces a dot as the decimal separator, with exactly two decimals and no
            // grouping, so 1234.5 becomes "1234.50".
            binding.valueText.text = String.format(Locale.US, "%.2f", serviceData.serviceAmount)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ComponentTextValueRegularBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position comes from RecyclerView within getItemCount(), so it indexes the list
        // directly.
        val item = items[position]
        holder.bind(item) // Передаем данные в holder
    }

    override fun getItemCount(): Int = items.size
}

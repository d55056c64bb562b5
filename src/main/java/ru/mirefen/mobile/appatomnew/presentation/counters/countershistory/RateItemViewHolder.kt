/*
 * Shows one MonthRatesModel as a detail row: its date plus up to four rate rows keyed by the codes
 * T, T1, T2 and T3. Each bind hides all four rows, then reveals and fills the row for each
 * matching entry in allRatesByMonth; entries with other codes are skipped.
 */
package ru.mirefen.mobile.appatomnew.presentation.counters.countershistory

import android.content.Context
import ru.mirefen.mobile.appatomnew.core.extension.setVisible
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.BaseViewHolder
import ru.mirefen.mobile.appatomnew.domain.entity.MonthRatesModel
import ru.mirefen.mobile.appatomnew.domain.ext.formatDateTimeWithPattern
import ru.mirefen.mobile.databinding.ItemRateDetailsBinding
import ru.mirefen.mobile.R

class RateItemViewHolder(
    private val context: Context,
    binding: ItemRateDetailsBinding
) : BaseViewHolder<ItemRateDetailsBinding, MonthRatesModel>(binding) {

    override fun bind(item: MonthRatesModel) {
        super.bind(item)

        // Date in day.month.year form, two-digit day and month with a four-digit year.
        binding.text2.setText(item.date.formatDateTimeWithPattern("dd.MM.yyyy"))

        // Hidden first because holders are reused: a row stays visible only if this item has its
        // code.
        binding.row1.setVisible(false)
        binding.row2.setVisible(false)
        binding.row3.setVisible(false)
        binding.row4.setVisible(false)
        item.allRatesByMonth.forEach {
            // Set for each entry, so text1 ends with the last entry's rateSource; with no entries
            // it keeps its previous text.
            binding.text1.setText(it.rateSource)
            when (it.rateTitle) {
                "T" -> {
                    binding.row1.setVisible(true)
                    // A non-blank title gets a trailing colon, and a later entry with the same
                    // code overwrites this row.
                    binding.text7.setText(it.rateAmount)
                    binding.text14.setText(if (it.rateTitleText.isNotBlank()) it.rateTitleText + ":" else it.rateTitleText)
                    binding.text3.setText(context.getString(R.string.rate_full_amount, it.fullAmount))
                }
                "T1" -> {
                    binding.row2.setVisible(true)
                    binding.text8.setText(it.rateAmount)
                    binding.text9.setText(if (it.rateTitleText.isNotBlank()) it.rateTitleText + ":" else it.rateTitleText)
                    binding.text4.setText(context.getString(R.string.rate_full_amount, it.fullAmount))
                }
                "T2" -> {
                    binding.row3.setVisible(true)
                    binding.text10.setText(it.rateAmount)
                    binding.text11.setText(if (it.rateTitleText.isNotBlank()) it.rateTitleText + ":" else it.rateTitleText)
                    binding.text5.setText(context.getString(R.string.rate_full_amount, it.fullAmount))
                }
                "T3" -> {
                    binding.row4.setVisible(true)
                    binding.text12.setText(it.rateAmount)
                    binding.text13.setText(if (it.rateTitleText.isNotBlank()) it.rateTitleText + ":" else it.rateTitleText)
                    binding.text6.setText(context.getString(R.string.rate_full_amount, it.fullAmount))
                }
            }
        }
    }
}

/*
 * Shows one RateDataItemModel as a card with up to four fixed rate rows, a total, and a nested
 * list of monthly details. The constructor attaches a FingerprintAdapter with one
 * RateItemFingerprint to historyList and makes contentLayout toggle it. Each bind resets the card
 * to collapsed, fills rows and total, then submits monthRatesList. Expansion lives only in the
 * views, so every rebind starts collapsed.
 */
package ru.mirefen.mobile.appatomnew.presentation.counters.countershistory

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.mirefen.mobile.appatomnew.core.extension.setSafeClickListener
import ru.mirefen.mobile.appatomnew.core.extension.setVisible
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.BaseViewHolder
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.FingerprintAdapter
import ru.mirefen.mobile.appatomnew.domain.entity.RateDataItemModel
import ru.mirefen.mobile.databinding.ItemCounterHistoryBinding
import ru.mirefen.mobile.R

class CounterRateViewHolder(
    private val context: Context,
    binding: ItemCounterHistoryBinding
) : BaseViewHolder<ItemCounterHistoryBinding, RateDataItemModel>(binding) {

    /**
     * Created on first access in init; NONE skips locking, so it must be used from one thread.
     */
    private val adapter: FingerprintAdapter by lazy(LazyThreadSafetyMode.NONE) {
        FingerprintAdapter(createRateItemFingerprints())
    }

    init {
        val rvCounterRates = binding.historyList
        // With no item animator, updates from submitList don't animate inside the card.
        rvCounterRates.itemAnimator = null
        rvCounterRates.adapter = adapter
        val layoutRatesDetails = binding.contentLayout
        layoutRatesDetails.setSafeClickListener { view: View -> onDetailsClicked(view) }
    }

    private fun onDetailsClicked(view: View) {
        // Taps are ignored while the holder has no adapter position, such as during removal.
        if (bindingAdapterPosition == RecyclerView.NO_POSITION) return
        // Any visibility other than GONE counts as expanded, so the tap collapses.
        if (binding.historyList.visibility == View.GONE) expandRates() else collapseRates()
    }

    private fun collapseRates() {
        binding.iconRight.setImageResource(R.drawable.ic_counter_rate_collapsed)
        // The start action hides the list as the animation begins, and scaleY then falls to 0 over
        // 100 ms; expandRates scales it back to 1.
        binding.historyList.animate()
            .scaleY(0f)
            .withStartAction { hideRates() }
            .setDuration(100)
    }

    private fun hideRates() {
        binding.historyList.setVisible(false)
    }

    private fun expandRates() {
        binding.iconRight.setImageResource(R.drawable.ic_counter_rate_expanded)
        // Shows the list first, then scales it from a collapsed scaleY of 0 back to 1.
        binding.historyList.animate()
            .scaleY(1f)
            .withStartAction { showRates() }
            .setDuration(100)
    }

    private fun showRates() {
        binding.historyList.setVisible(true)
    }

    private fun createRateItemFingerprints() = listOf(
        RateItemFingerprint()
    )

    override fun bind(item: RateDataItemModel) {
        super.bind(item)
        // Stops an expand or collapse left over from the previous item, so its start action can't
        // change visibility after this reset.
        binding.historyList.animate().cancel()
        hideRates()
        binding.iconRight.setImageResource(R.drawable.ic_counter_rate_collapsed)
        binding.labelThree.setText(item.title)

        // Only the codes T, T1, T2 and T3 fill a row. Other codes are ignored, and rows for codes
        // absent from lastRates stay hidden.
        binding.rowOne.setVisible(false)
        binding.rowTwo.setVisible(false)
        binding.rowThree.setVisible(false)
        binding.rowFour.setVisible(false)
        // Entries apply in order, so a repeated code overwrites the earlier label and amount; a
        // non-blank title gets a colon, "Day" becoming "Day:".
        item.lastRates.forEach {
            when (it.rateTitle) {
                "T" -> {
                    binding.rowOne.setVisible(true)
                    binding.labelTwelve.setText(if (it.rateTitleText.isNotBlank()) it.rateTitleText + ":" else it.rateTitleText)
                    binding.labelFive.setText(it.rateAmount)
                }
                "T1" -> {
                    binding.rowTwo.setVisible(true)
                    binding.labelSeven.setText(if (it.rateTitleText.isNotBlank()) it.rateTitleText + ":" else it.rateTitleText)
                    binding.labelSix.setText(it.rateAmount)
                }
                "T2" -> {
                    binding.rowThree.setVisible(true)
                    binding.labelNine.setText(if (it.rateTitleText.isNotBlank()) it.rateTitleText + ":" else it.rateTitleText)
                    binding.labelEight.setText(it.rateAmount)
                }
                "T3" -> {
                    binding.rowFour.setVisible(true)
                    binding.labelEleven.setText(if (it.rateTitleText.isNotBlank()) it.rateTitleText + ":" else it.rateTitleText)
                    binding.labelTen.setText(it.rateAmount)
                }
            }
        }

        binding.labelTwo.setText(context.getString(R.string.rate_total_amount, item.fullAmountFromAllDates.toString()))
        // toList hands over a new list, so later changes to monthRatesList don't alter what the
        // nested adapter received.
        adapter.submitList(item.monthRatesList.toList())
    }

    override fun bind(item: RateDataItemModel, payloads: MutableList<Any>) {
        super.bind(item, payloads)
    }
}

/*
 * Shows one FAQ entry whose question is always visible and whose HTML answer opens or closes when
 * the content row is tapped. bind resets the row to the collapsed state each time, so a recycled
 * holder starts closed whatever the previous item showed. The click handler then reads the
 * answer's visibility to choose between expand and collapse.
 */
package ru.mirefen.mobile.appatomnew.presentation.faq

import android.text.Html
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.core.extension.setSafeClickListener
import ru.mirefen.mobile.appatomnew.core.extension.setVisible
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.BaseViewHolder
import ru.mirefen.mobile.appatomnew.domain.entity.FaqSubcategory
import ru.mirefen.mobile.databinding.ItemFaqSubcategoryBinding

class FaqSubcategoryViewHolder(
    binding: ItemFaqSubcategoryBinding
) : BaseViewHolder<ItemFaqSubcategoryBinding, FaqSubcategory>(binding) {

    init {
        binding.contentLayout.setSafeClickListener {
            // Clicks are ignored while bindingAdapterPosition is NO_POSITION.
            if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                // The answer's visibility is the only record of the expanded state; no separate
                // flag is kept.
                if (binding.titleText.visibility == View.GONE) {
                    expand()
                } else {
                    collapse()
                }
            }
        }
    }

    private fun collapse() {
        binding.iconImage.setImageResource(R.drawable.ic_down)
        // The start action changes visibility as soon as the 100 ms scale animation begins.
        binding.titleText.animate()
            .scaleY(0F)
            .withStartAction { binding.titleText.setVisible(false) }
            .setDuration(100)
    }

    private fun expand() {
        binding.iconImage.setImageResource(R.drawable.ic_up)
        binding.titleText.animate()
            .scaleY(1F)
            .withStartAction { binding.titleText.setVisible(true) }
            .setDuration(100)
    }

    override fun bind(item: FaqSubcategory) {
        super.bind(item)
        // Cancelling first stops an animation left over from the previous item from changing this
        // row after rebinding.
        binding.titleText.animate().cancel()
        binding.titleText.setVisible(false)
        binding.iconImage.setImageResource(R.drawable.ic_down)
        binding.subtitleText.text = item.getQuestion()
        // Compact mode renders the answer's HTML markup as styled text.
        binding.titleText.text = Html.fromHtml(item.getAnswer(), Html.FROM_HTML_MODE_COMPACT)
    }
}

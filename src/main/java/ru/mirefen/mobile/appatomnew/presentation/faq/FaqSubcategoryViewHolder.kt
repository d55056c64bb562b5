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
        binding.layoutSubcategory.setSafeClickListener {
            // Clicks are ignored while l() returns NO_POSITION.
            if (l() != RecyclerView.NO_POSITION) {
                // The answer view's visibility is the only record of the state: GONE expands,
                // anything else collapses.
                if (binding.subcategoryContentView.visibility == View.GONE) {
                    expand()
                } else {
                    collapse()
                }
            }
        }
    }

    private fun collapse() {
        binding.iconImage.setImageResource(R.drawable.ic_down)
        // The view is hidden as soon as the 100 ms animation starts, so the shrink is not seen.
        binding.subcategoryContentView.animate()
            .scaleY(0F)
            .withStartAction { binding.subcategoryContentView.setVisible(false) }
            .setDuration(100)
    }

    private fun expand() {
        binding.iconImage.setImageResource(R.drawable.ic_up)
        binding.subcategoryContentView.animate()
            .scaleY(1F)
            .withStartAction { binding.subcategoryContentView.setVisible(true) }
            .setDuration(100)
    }

    override fun bind(item: FaqSubcategory) {
        super.bind(item)
        binding.subtitleText.text = item.question
        // Compact mode separates block elements with single line breaks; this overload needs API
        // 24.
        binding.subcategoryContentView.text = Html.fromHtml(item.answer, Html.FROM_HTML_MODE_COMPACT)
    }
}

/*
 * Row holder for one FAQ category that expands and collapses its own nested list of subcategories.
 * Each holder owns a FingerprintAdapter built with a FaqSubcategoryFingerprint; a click on the
 * content layout toggles the nested list by its visibility, and bind resets the row to collapsed
 * before loading the new category.
 */
package ru.mirefen.mobile.appatomnew.presentation.faq

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.core.extension.setSafeClickListener
import ru.mirefen.mobile.appatomnew.core.extension.setVisible
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.BaseViewHolder
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.FingerprintAdapter
import ru.mirefen.mobile.appatomnew.domain.entity.FaqCategory
import ru.mirefen.mobile.appatomnew.domain.entity.FaqSubcategory
import ru.mirefen.mobile.databinding.ItemFaqCategoryBinding

class FaqCategoryViewHolder(
    binding: ItemFaqCategoryBinding
): BaseViewHolder<ItemFaqCategoryBinding, FaqCategory>(binding) {

    /**
     * One nested adapter per holder, created in init when it is attached to subcategoryList and
     * reused across binds.
     */
    private val subcategoryAdapter: FingerprintAdapter by lazy(LazyThreadSafetyMode.NONE) {
        createSubcategoryAdapter()
    }


    init {
        with(binding){
            subcategoryList.itemAnimator = null
            subcategoryList.adapter = subcategoryAdapter
            contentLayout.setSafeClickListener(::onCategoryClick)
        }
    }

    private fun onCategoryClick(view: View) {
        // A click is dropped when bindingAdapterPosition gives NO_POSITION.
        if(bindingAdapterPosition == RecyclerView.NO_POSITION) return
        // GONE is the collapsed state set by bind and hideSubcategories, so the visibility doubles
        // as the expanded flag.
        if (binding.subcategoryList.visibility == View.GONE) {
            expand()
        }else{
            collapse()
        }
    }

    private fun collapse(){
        with(binding){
            iconImage.setImageResource(R.drawable.ic_arrow_down)
            // The visibility change runs as the start action, so the list is hidden as the 100 ms
            // scale begins.
            subcategoryList.animate()
                .scaleY(0f)
                .withStartAction{ hideSubcategories() }
                .duration = 100
        }
    }

    private fun hideSubcategories(){
        binding.subcategoryList.setVisible(false)
    }

    private fun expand(){
        with(binding){
            iconImage.setImageResource(R.drawable.ic_arrow_up)
            subcategoryList.animate()
                .scaleY(1f)
                .withStartAction{ showSubcategories() }
                .duration = 100
        }
    }

    private fun showSubcategories(){
        binding.subcategoryList.setVisible(true)
    }

    private fun createSubcategoryItems() = listOf(
        FaqSubcategoryFingerprint()
    )

    private fun createSubcategoryAdapter(): FingerprintAdapter{
        return FingerprintAdapter(createSubcategoryItems())
    }

    override fun bind(item: FaqCategory) {
        super.bind(item)
        // Holders are recycled, so any running animation and the expanded state of the previous
        // category are dropped and each bound row starts collapsed with the down arrow.
        binding.subcategoryList.animate().cancel()
        hideSubcategories()
        binding.iconImage.setImageResource(R.drawable.ic_arrow_down)
        binding.titleText.setText(item.categoryName)
        // Only FaqSubcategory entries of faqItems reach the nested adapter.
        subcategoryAdapter.setItems(item.faqItems.filterIsInstance<FaqSubcategory>())
    }
}

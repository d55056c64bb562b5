/*
 * Tells the FingerprintAdapter how to handle FaqCategory items: it claims them in matches,
 * inflates ItemFaqCategoryBinding into a FaqCategoryViewHolder, uses the layout resource id as the
 * view type and supplies the diff callback.
 */
package ru.mirefen.mobile.appatomnew.presentation.faq

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.BaseViewHolder
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.Item
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.ItemFingerprint
import ru.mirefen.mobile.appatomnew.domain.entity.FaqCategory
import ru.mirefen.mobile.databinding.ItemFaqCategoryBinding

internal class FaqCategoryFingerprint : ItemFingerprint<ItemFaqCategoryBinding, FaqCategory> {

    /**
     * A category keeps its identity through categoryId, so an updated category with the same id is
     * rebound in place rather than removed and reinserted; the content check uses equals on the
     * whole item.
     */
    private val diffUtil = object: DiffUtil.ItemCallback<FaqCategory>(){
        override fun areContentsTheSame(oldItem: FaqCategory, newItem: FaqCategory): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: FaqCategory, newItem: FaqCategory): Boolean {
            return oldItem.categoryId == newItem.categoryId
        }
    }

    override fun getDiffCallback(): DiffUtil.ItemCallback<FaqCategory> = diffUtil

    override fun createViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<ItemFaqCategoryBinding, FaqCategory> {
        return FaqCategoryViewHolder(ItemFaqCategoryBinding.inflate(layoutInflater, parent, false))
    }

    override fun getViewType(): Int = R.layout.item_faq_category

    override fun matches(item: Item): Boolean {
        return item is FaqCategory
    }
}

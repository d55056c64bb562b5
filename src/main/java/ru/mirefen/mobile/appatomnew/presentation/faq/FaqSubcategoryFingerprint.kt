/*
 * Tells the FingerprintAdapter how to show FaqSubcategory items: it claims them in matches,
 * inflates ItemFaqSubcategoryBinding into a FaqSubcategoryViewHolder and keys the view type on the
 * item_faq_subcategory layout id.
 */
package ru.mirefen.mobile.appatomnew.presentation.faq

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.BaseViewHolder
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.Item
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.ItemFingerprint
import ru.mirefen.mobile.appatomnew.domain.entity.FaqSubcategory
import ru.mirefen.mobile.databinding.ItemFaqSubcategoryBinding

class FaqSubcategoryFingerprint : ItemFingerprint<ItemFaqSubcategoryBinding, FaqSubcategory> {

    override fun matches(item: Item): Boolean {
        return item is FaqSubcategory
    }

    /**
     * Both checks compare whole items with ==, since branchId is shared by every subcategory in the
     * list and cannot tell entries apart.
     */
    private val diffUtil = object: DiffUtil.ItemCallback<FaqSubcategory>(){
        override fun areContentsTheSame(oldItem: FaqSubcategory, newItem: FaqSubcategory): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: FaqSubcategory, newItem: FaqSubcategory): Boolean {
            // With equality as identity, an item whose fields change is treated as one removal and
            // one insertion rather than an update in place, and areContentsTheSame is reached only
            // for items that are already equal.
            return oldItem == newItem
        }
    }

    override fun getDiffCallback(): DiffUtil.ItemCallback<FaqSubcategory> = diffUtil

    override fun createViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<ItemFaqSubcategoryBinding, FaqSubcategory> {
        return FaqSubcategoryViewHolder(ItemFaqSubcategoryBinding.inflate(layoutInflater, parent, false))
    }

    /**
     * Using a layout resource id keeps view types distinct across fingerprints.
     */
    override fun getViewType(): Int = R.layout.item_faq_subcategory
}

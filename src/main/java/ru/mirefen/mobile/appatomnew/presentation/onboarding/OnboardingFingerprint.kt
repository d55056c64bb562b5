/*
 * Lets the generic fingerprint adapter show onboarding pages. It accepts OnboardingModel items,
 * inflates item_onboarding for them and builds an OnboardingViewHolder that carries the close
 * callback passed in by the fragment. Its DiffUtil callback lets list updates tell pages apart by
 * index.
 */
package ru.mirefen.mobile.appatomnew.presentation.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.BaseViewHolder
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.Item
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.ItemFingerprint
import ru.mirefen.mobile.databinding.ItemOnboardingBinding

internal class OnboardingFingerprint(
    private val onCloseViewClicked: () -> Unit
) : ItemFingerprint<ItemOnboardingBinding, OnboardingModel> {
    /**
     * OnboardingModel holds only index, so items that match by index also compare equal in
     * content, and a new list with the same indexes yields no changes.
     */
    private val diffUtil = object : DiffUtil.ItemCallback<OnboardingModel>() {
        override fun areContentsTheSame(
            oldItem: OnboardingModel,
            newItem: OnboardingModel
        ): Boolean = oldItem == newItem

        override fun areItemsTheSame(
            oldItem: OnboardingModel,
            newItem: OnboardingModel
        ): Boolean = oldItem.index == newItem.index

        // Delegates to the DiffUtil default, which returns no payload, so a changed page is
        // rebound in full.
        override fun getChangePayload(
            oldItem: OnboardingModel,
            newItem: OnboardingModel
        ): Any? =
            super.getChangePayload(oldItem, newItem)
    }

    override fun getViewType(): Int = R.layout.item_onboarding
    override fun matches(item: Item): Boolean = item is OnboardingModel
    override fun createViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<ItemOnboardingBinding, OnboardingModel> {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        val binding = ItemOnboardingBinding.inflate(layoutInflater, parent, false)
        return OnboardingViewHolder(parent.context, binding, onCloseViewClicked)
    }

    override fun getDiffCallback(): DiffUtil.ItemCallback<OnboardingModel> = diffUtil
}

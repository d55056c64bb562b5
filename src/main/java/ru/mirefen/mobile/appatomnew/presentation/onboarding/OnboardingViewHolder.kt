/*
 * Fills one onboarding page. bind looks up the page content for the item's index and sets the
 * title, description and image, while a tap on the close view goes to the callback given by the
 * fingerprint.
 */
package ru.mirefen.mobile.appatomnew.presentation.onboarding

import android.content.Context
import android.view.View
import ru.mirefen.mobile.appatomnew.core.extension.setSafeClickListener
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.BaseViewHolder
import ru.mirefen.mobile.databinding.ItemOnboardingBinding

internal class OnboardingViewHolder(
    private val context: Context,
    binding: ItemOnboardingBinding,
    private val onCloseViewClicked: () -> Unit
) : BaseViewHolder<ItemOnboardingBinding, OnboardingModel>(binding) {
    init {
        // The listener is set once per holder rather than in bind, because the callback does not
        // depend on which page is bound.
        binding.closeView.setSafeClickListener(::handleCloseClick)
    }

    private fun handleCloseClick(view: View) {
        onCloseViewClicked()
    }

    override fun bind(item: OnboardingModel) {
        super.bind(item)
        binding.titleText.text = context.getString(
            item.toPageData().titleRes
        )
        binding.descriptionText.text = context.getString(
            item.toPageData().descriptionRes
        )
        binding.imageSecondary.setImageResource(item.toPageData().imageRes)
    }
}

/*
 * Binds one extra-functionality card in a Flexbox list: its label, icon and colours, with the
 * colours chosen by `promoMember`. Each card's size comes from layout parameters picked by its
 * adapter position and cached per position. A tap passes the bound item to `onExtraClicked`, but
 * only while the holder still has an adapter position.
 */
package ru.mirefen.mobile.appatomnew.presentation.main

import android.content.Context
import android.content.res.Resources
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import ru.mirefen.mobile.appatomnew.core.extension.setSafeClickListener
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.BaseViewHolder
import ru.mirefen.mobile.appatomnew.domain.entity.ExtraFunctionalityModel
import ru.mirefen.mobile.databinding.ItemAccountExtraFunctionalityBinding
import ru.mirefen.mobile.R

class ExtraFunctionalityViewHolder(
    itemBinding: ItemAccountExtraFunctionalityBinding,
    private val context: Context,
    private val onExtraClicked: (itemModel: ExtraFunctionalityModel) -> Unit
) : BaseViewHolder<
        ItemAccountExtraFunctionalityBinding,
        ExtraFunctionalityModel
        >(itemBinding) {

    // Keyed by adapter position, so every later bind at the same position reuses the same params
    // object.
    private val layoutParamsCache = mutableMapOf<Int, FlexboxLayoutManager.LayoutParams>()

    init {
        itemBinding.root.setSafeClickListener {
            // Ignores taps that arrive once the holder has no adapter position, for example after
            // its item is removed.
            if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setSafeClickListener
            onExtraClicked(item)
        }
    }

    private fun getLayoutParamsFor(position: Int): FlexboxLayoutManager.LayoutParams {
        return layoutParamsCache.getOrPut(position) {
            when (position) {
                // Positions 0, 5 and 6 get a flex-grow of 0.46 and all other positions 0.22, so
                // those three take about twice the share of free space.
                0, 5, 6 -> createLayoutParams(flexGrow = 46f / 100f)
                else -> createLayoutParams(flexGrow = 22f / 100f)
            }
        }
    }

    private fun createLayoutParams(flexGrow: Float): FlexboxLayoutManager.LayoutParams {
        // Every card has a fixed height of 82dp. For example, at density 2.0 this gives 164 px.
        return FlexboxLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 82.dpToPx()).apply {
            this.flexGrow = flexGrow
        }
    }

    override fun bind(item: ExtraFunctionalityModel) {
        super.bind(item)
        with(binding) {
            label.text = context.getString(item.funcName)
            // `imageUrl` is passed as a drawable resource id, not loaded as a URL.
            icon.setImageResource(item.imageUrl)
            cardView.setCardBackgroundColor(
                if (item.promoMember == false) {
                    ContextCompat.getColor(context, R.color.extra_card_background)
                } else {
                    context.getColor(R.color.extra_card_promo_background)
                }
            )
            label.setTextColor(
                if (item.promoMember == false) {
                    -1
                } else {
                    ContextCompat.getColor(context, R.color.extra_card_promo_text)
                }
            )

            // Uses the position at bind time, so the card's size follows its place in the list
            // rather than its item.
            binding.root.layoutParams = getLayoutParamsFor(bindingAdapterPosition)
        }
    }
}

/** Density-independent pixels to pixels at the device density. */
private fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

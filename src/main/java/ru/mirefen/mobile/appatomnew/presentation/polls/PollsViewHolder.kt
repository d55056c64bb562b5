/*
 * Shows one poll row with its name and reports a click on the row with the poll's link. The click
 * listener is set once in init, so it survives rebinding. bind only updates the text.
 */
package ru.mirefen.mobile.appatomnew.presentation.polls

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.mirefen.mobile.appatomnew.core.extension.setSafeClickListener
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.BaseViewHolder
import ru.mirefen.mobile.appatomnew.domain.entity.PollsData
import ru.mirefen.mobile.databinding.ItemPollBinding

class PollsViewHolder(
    binding: ItemPollBinding,
    private val onPollClicked: ((url: String) -> Unit)
) : BaseViewHolder<ItemPollBinding, PollsData>(binding) {
    override fun bind(item: PollsData) {
        // The base bind runs first, so item refers to this poll before the click handler reads it.
        super.bind(item)

        binding.text.text = item.name
    }

    init {
        binding.root.setSafeClickListener(this::handleItemClick)
    }

    private fun handleItemClick(view: View) {

        // Ignores clicks while the holder has no adapter position, e.g. during removal.
        if (adapterPosition == RecyclerView.NO_POSITION) return

        onPollClicked(item.link)
    }
}

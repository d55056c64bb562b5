/*
 * Shows one account as a selectable row with an optional delete button, and reports clicks with
 * the bound AccountData. Selection shows as a checkbox icon. A full bind takes it from
 * item.selectedInList. The payload bind only swaps the icon state, using a Boolean passed as the
 * first payload.
 */
package ru.mirefen.mobile.appatomnew.presentation.main

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.core.extension.setSafeClickListener
import ru.mirefen.mobile.appatomnew.core.extension.setVisible
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.BaseViewHolder
import ru.mirefen.mobile.appatomnew.domain.entity.AccountData
import ru.mirefen.mobile.databinding.ComponentNamedValueTickLBinding

class AccountNamedValueViewHolder(
    binding: ComponentNamedValueTickLBinding,
    private val deleteVisible: Boolean,
    private val onAccountSelectClicked: (account: AccountData) -> Unit,
    private val onAccountDeleteClicked: (account: AccountData, position: Int) -> Unit
) :
    BaseViewHolder<ComponentNamedValueTickLBinding, AccountData>(binding) {

    init {
        binding.root.setSafeClickListener { handleSelectClick(it) }
        binding.deleteAccountView.setSafeClickListener { handleDeleteClick(it) }
    }

    /**
     * The position is checked only to ignore clicks on a row being removed. The callback receives
     * the bound item, not the index.
     */
    private fun handleSelectClick(view: View) {
        val accountPosition = adapterPosition
        if (accountPosition == RecyclerView.NO_POSITION) {
            return  // 🔒 защита
        }
        onAccountSelectClicked.invoke(item)
    }

    private fun handleDeleteClick(view: View) {
        val accountPosition = adapterPosition
        if (accountPosition == RecyclerView.NO_POSITION) {
            return  // 🔒 защита
        }
        // The delete callback gets both the item and the current position.
        onAccountDeleteClicked.invoke(item, adapterPosition)
    }


    private fun ImageView.setSelectedIcon(selected: Boolean) {
        this.setImageResource(if (selected) R.drawable.bg_checkbox_selected else R.drawable.bg_checkbox_unselected)
    }

    override fun bind(item: AccountData) {
        super.bind(item)
        with(binding) {
            // deleteVisible is fixed for the holder's lifetime, so every row it binds shows or
            // hides the delete button alike.
            deleteAccountView.setVisible(deleteVisible)
            titleText.text = "Номер или название лицевого счёта"
            // A non-empty name gives "name / number", for example "Home / 123". Otherwise only the
            // number is shown.
            if(item.accountName.isNotEmpty()) {
                valueText.text = "${item.accountName} / ${item.accountNumber}"
            } else {
                valueText.text = item.accountNumber
            }

            with(ivSelected) {
                setVisible(item.selectedInList)
                setSelectedIcon(item.selectedInList)
            }
        }
    }

    override fun bind(item: AccountData, payloads: MutableList<Any>) {
        super.bind(item, payloads)
        with(binding) {
            // The payload list must be non-empty and start with a Boolean. Otherwise first() or
            // the cast throws. The icon follows this value while visibility still follows
            // item.selectedInList.
            val checked: Boolean = payloads.first() as Boolean
            with(ivSelected) {
                setVisible(item.selectedInList)
                setSelectedIcon(checked)
            }
        }
    }
}

/*
 * Binds one selectable payment service row: a toggle that reports selection, two decimal input
 * fields (service amount and bills amount) and a title showing their sum. Each full bind detaches
 * the previous bind's text watchers, resets and enables or disables the fields through the blocked
 * callback, then attaches new watchers. These watchers normalize typed text, store it in the bound
 * item, redraw the total and fire the two change callbacks. A payload bind whose first payload is
 * a Boolean only updates the toggle and the collapse state. Clicking the amount area expands or
 * collapses the payments section, but only for a selected item.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.pay.fingerprints

import android.text.InputFilter
import android.text.TextWatcher
import android.widget.CompoundButton
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.core.widget.doOnTextChanged
import androidx.recyclerview.widget.RecyclerView
import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.core.extension.setSafeClickListener
import ru.mirefen.mobile.appatomnew.core.extension.setVisible
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.BaseViewHolder
import ru.mirefen.mobile.appatomnew.domain.entity.PaymentServiceItem
import ru.mirefen.mobile.appatomnew.domain.entity.parseAmount
import ru.mirefen.mobile.appatomnew.domain.ext.formatRubleAmount
import ru.mirefen.mobile.appatomnew.presentation.payment.DecimalDigitsInputFilter
import ru.mirefen.mobile.databinding.ItemServiceTypeBinding

class ServiceTypeViewHolder(
    binding: ItemServiceTypeBinding,
    private val onPaymentServiceItemSelected: (PaymentServiceItem, Boolean) -> Unit,
    val onItemAmountToCalculateSelected: (PaymentServiceItem, Float) -> Unit,
    val sumWasChangeEvent: (Boolean) -> Unit,
    private val blocked: () -> Boolean,
) : BaseViewHolder<ItemServiceTypeBinding, PaymentServiceItem>(binding),
    CompoundButton.OnCheckedChangeListener {

    /**
     * Watchers added by bind are kept here so the next bind can detach them; otherwise a recycled
     * holder would stack watchers that write edits into items bound earlier.
     */
    private val amountWatchers = mutableListOf<TextWatcher>()
    private val billsWatchers = mutableListOf<TextWatcher>()

    /**
     * Swaps the chevron and runs a 100 ms scale-to-zero animation; the section is hidden as the
     * animation starts.
     */
    private fun collapsePayments() {
        binding.icon.setImageResource(R.drawable.ic_chevron_right)
        binding.layoutPayments.animate()
            .scaleY(0f)
            .withStartAction { binding.layoutPayments.setVisible(false) }
            .setDuration(100)
    }

    /**
     * Mirror of collapsePayments: the section becomes visible as it scales back to full height.
     */
    private fun expandPayments() {
        binding.icon.setImageResource(R.drawable.ic_chevron_down)
        binding.layoutPayments.animate()
            .scaleY(1f)
            .withStartAction { binding.layoutPayments.setVisible(true) }
            .setDuration(100)
    }

    /**
     * Also clears both fields; bind calls this after removing the old watchers, so the clearing
     * does not write "0" into any item.
     */
    private fun setAmountInputsEnabled(isBlockedSumChange: Boolean) {
        //если блока суммы нет
        val editable = !isBlockedSumChange

        binding.edtAmountForService.apply {
            isEnabled = editable
            isFocusable = editable
            isFocusableInTouchMode = editable
            setText("")
        }

        binding.edtAmountBills.apply {
            isEnabled = editable
            isFocusable = editable
            isFocusableInTouchMode = editable
            setText("")
        }

    }

    companion object {
        /**
         * Public entry to the total redraw, used by the watchers after they change the item.
         */
        fun refreshTotal(binding: ItemServiceTypeBinding, item: PaymentServiceItem) {
            bindTotal(binding, item)
        }

        /**
         * Parses both stored strings, adds them and formats the sum, e.g. amount "100.50" and
         * amountBills "20" give the formatted sum of 120.50.
         */
        private fun bindTotal(binding: ItemServiceTypeBinding, item: PaymentServiceItem) {
            binding.title.text = formatRubleAmount(
                parseAmount(item.amount).add(parseAmount(item.amountBills)).toString()
            )
        }
    }

    init {
        // Both fields get DecimalDigitsInputFilter(2) and an 11-character length limit, set once
        // per holder rather than per bind.
        binding.edtAmountForService.filters = arrayOf(
            DecimalDigitsInputFilter(2),
            InputFilter.LengthFilter(11)
        )
        binding.edtAmountBills.filters = arrayOf(
            DecimalDigitsInputFilter(2),
            InputFilter.LengthFilter(11)
        )

        // toggles the payments section of a selected item
        binding.layoutAmount.setSafeClickListener {
            // Clicks are ignored while bindingAdapterPosition is NO_POSITION.
            if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setSafeClickListener
            // Unselected rows ignore the click, so their payments section stays collapsed.
            if (item.selected) {
                if (binding.layoutPayments.isVisible) collapsePayments()
                else {
                    expandPayments()
                }
            }
        }

    }

    override fun bind(item: PaymentServiceItem) {
        super.bind(item)

        // Watchers must be removed before setAmountInputsEnabled clears the text below.
        amountWatchers.forEach { binding.edtAmountForService.removeTextChangedListener(it) }
        amountWatchers.clear()
        billsWatchers.forEach { binding.edtAmountBills.removeTextChangedListener(it) }
        billsWatchers.clear()

        //sumChange
        setAmountInputsEnabled(blocked.invoke())

        //сервис тайтл
        binding.subtitle.text = item.name

        // Formatted current values, used as hints; the watchers reassign these captured variables
        // when the user types.
        var amount = formatRubleAmount(item.amount)
        var amountBill = formatRubleAmount(item.amountBills)

        bindTotal(binding, item)

        //избранная сумма платежа 1
        binding.edtAmountForService.hint = amount

        // A lone "." or "," is replaced by "0." with the cursor at the end; the setText re-enters
        // this watcher with "0.", which matches neither case, so it does not loop.
        amountWatchers += binding.edtAmountForService.doOnTextChanged { text, _, _, _ ->
            if (text?.isNotEmpty() == true && text.toString() == ".") {
                binding.edtAmountForService.setText("0.")
                binding.edtAmountForService.setSelection(binding.edtAmountForService.text.length)
            } else if (text?.isNotEmpty() == true && text.toString() == ",") {
                binding.edtAmountForService.setText("0.")
                binding.edtAmountForService.setSelection(binding.edtAmountForService.text.length)
            }
        }

        // Only focused edits update the item, so programmatic text changes made while the field is
        // unfocused leave item.amount alone.
        amountWatchers += binding.edtAmountForService.doAfterTextChanged {
            if (binding.edtAmountForService.hasFocus()) {
                var tmp = it.toString().trim()

                if (tmp.isNotEmpty()) {
                    // normalize the input to two decimal places
                    tmp = tmp.replace(",", ".")
                    // Pads to two decimals, e.g. "12,5" becomes "12.50" and "7" becomes "7.00";
                    // "0." has an empty fraction and stays "0.".
                    tmp = if (tmp.contains(".")) {
                        val afterDecimal = tmp.split(".")[1]
                        if (afterDecimal.length == 1) {
                            "${tmp}0"
                        } else {
                            tmp
                        }
                    } else {
                        "${tmp}.00"
                    }

                    // Text that parseAmount rejects is stored as "0" rather than propagating the
                    // exception.
                    try {
                        amount = parseAmount(tmp.trim()).toString()
                        item.amount = amount
                    } catch (e: Exception) {
                        amount = "0"
                        item.amount = amount
                    }

                    onItemAmountToCalculateSelected.invoke(item, 0f)
                } else {
                    // Clearing the field resets the stored amount to "0", so the total drops that
                    // part.
                    item.amount = "0"
                    onItemAmountToCalculateSelected.invoke(item, 0f)
                }
                // The total is redrawn before the sum change is signalled.
                refreshTotal(binding, item)
                sumWasChangeEvent.invoke(true)
            }
        }
        //избранная сумма задолженности
        binding.edtAmountBills.hint = amountBill

        // Same "." and "," handling as the service amount field, applied to the bills field.
        billsWatchers += binding.edtAmountBills.doOnTextChanged { text, _, _, _ ->
            if (text?.isNotEmpty() == true && text.toString() == ".") {
                binding.edtAmountBills.setText("0.")
                binding.edtAmountBills.setSelection(binding.edtAmountBills.text.length)
            } else if (text?.isNotEmpty() == true && text.toString() == ",") {
                binding.edtAmountBills.setText("0.")
                binding.edtAmountBills.setSelection(binding.edtAmountBills.text.length)
            }
        }
        // Same normalization as the service amount watcher, but it writes amountBills and the
        // amountBill hint variable.
        billsWatchers += binding.edtAmountBills.doAfterTextChanged {
            if (binding.edtAmountBills.hasFocus()) {
                var tmp = it.toString().trim()
                if (tmp.isNotEmpty()) {
                    // normalize the input to two decimal places
                    tmp = tmp.replace(",", ".")
                    tmp = if (tmp.contains(".")) {
                        val afterDecimal = tmp.split(".")[1]
                        if (afterDecimal.length == 1) {
                            "${tmp}0"
                        } else {
                            tmp
                        }
                    } else {
                        "${tmp}.00"
                    }
                    try {
                        amountBill = parseAmount(tmp.trim()).toString()
                        item.amountBills = amountBill
                    } catch (e: Exception) {
                        amountBill = "0"
                        item.amountBills = amountBill
                    }

                    onItemAmountToCalculateSelected.invoke(item, 0f)
                } else {
                    item.amountBills = "0"
                    onItemAmountToCalculateSelected.invoke(item, 0f)
                }
                refreshTotal(binding, item)
                sumWasChangeEvent.invoke(true)
            }
        }

        // The listener is detached while isChecked is restored, so rebinding does not report a
        // selection change.
        binding.toggle.apply {
            setOnCheckedChangeListener(null)
            isChecked = item.selected
            setOnCheckedChangeListener(this@ServiceTypeViewHolder)
        }
        // A recycled holder may still show an expanded section from a selected item.
        if (!item.selected && binding.layoutPayments.isVisible) collapsePayments()
    }


    /**
     * Only a Boolean first payload takes the light path; an empty or other payload list falls back
     * to a full bind.
     */
    override fun bind(item: PaymentServiceItem, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            payloads.first().let {
                val value = it as? Boolean
                if (value != null) {
                    super.bind(item, payloads)
                    binding.toggle.apply {
                        setOnCheckedChangeListener(null)
                        isChecked = value
                        setOnCheckedChangeListener(this@ServiceTypeViewHolder)
                    }
                    if (!value && binding.layoutPayments.isVisible) collapsePayments()
                    return
                }
            }
        }
        bind(item)
    }

    /**
     * Reports user toggles together with the item currently bound to this holder.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, checked: Boolean) {
        onPaymentServiceItemSelected.invoke(item, checked)
    }
}

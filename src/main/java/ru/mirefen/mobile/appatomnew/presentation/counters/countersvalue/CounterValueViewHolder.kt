/*
 * Shows one CounterDataModel as an expandable row for entering a reading. The constructor wires
 * header, remove and add-value clicks and two watchers on valueInput once; they read item, so they
 * act on whatever was last bound. bind sets icon, hint, editability, last value, pay state,
 * expansion and validation error. Values leave through onNewCounterValueRegistered on non-empty
 * edits and on Done.
 */
package ru.mirefen.mobile.appatomnew.presentation.counters.countersvalue

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.mirefen.mobile.appatomnew.core.extension.setSafeClickListener
import ru.mirefen.mobile.appatomnew.core.extension.setVisible
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.BaseViewHolder
import ru.mirefen.mobile.appatomnew.domain.entity.CounterDataModel
import ru.mirefen.mobile.databinding.ItemCounterValueBinding
import ru.mirefen.mobile.R

/**
 * The five-argument callback gets the typed value, rateNumber, factoryNumber, rateName and
 * numberOfServiceForBilling in that order; a null rate turns rateNumber and rateName into the text
 * "null".
 */
class CounterValueViewHolder(
    binding: ItemCounterValueBinding,

    private val context: Context,
    private val onAddCounterValuesSubmitViewStateUpdated: (Boolean) -> Unit,
    private val onNewCounterValueRegistered: (String, String, String, String, String) -> Unit,
    private val onRemoveLastRates: (String, String) -> Unit,
    private val onSaveCounterPosition: (Int) -> Unit
) : BaseViewHolder<ItemCounterValueBinding, CounterDataModel>(binding) {

    init {
        val layoutCounterValueHeader = binding.counterLayout
        layoutCounterValueHeader.setSafeClickListener { onHeaderClicked(it) }

        val btnRemoveRates = binding.statusIcon
        btnRemoveRates.setSafeClickListener {
            onRemoveRatesClicked(it)
        }

        val addNewCounterValueView = binding.iconImage
        // Putting rate.value into the field goes through the text watchers, so it is registered
        // like typed input.
        addNewCounterValueView.setSafeClickListener { onAddValueClicked(it) }

        binding.valueInput.setOnEditorActionListener { v, actionId, event ->
            onEditorAction(v, actionId, event)
        }

        val counterValueView = binding.valueInput
        counterValueView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Runs on each change, typed or set by code; an emptied field updates neither
            // currentValue nor the callbacks, and the submit-state callback gets true from this
            // path.
            override fun afterTextChanged(text: Editable?) {
                if (text != null && text.isNotEmpty()) {
                    item.currentValue = text.toString()
                    onAddCounterValuesSubmitViewStateUpdated(text.toString().length > 0)
                    onNewCounterValueRegistered.invoke(
                        binding.valueInput.text.toString(),
                        item.rate?.rateNumber.toString(),
                        item.factoryNumber,
                        item.rate?.rateName.toString(),
                        item.numberOfServiceForBilling
                    )
                }
            }
        })

        counterValueView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Any edit clears the validation error set by bind before the new text lands.
                binding.valueLayout.isErrorEnabled = false
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(text: Editable?) {

            }

        })


    }

    private fun onHeaderClicked(view: View) {
        if (bindingAdapterPosition == RecyclerView.NO_POSITION) return
        // Toggles only the views; item.isSelected is untouched, so the next bind restores the
        // state it holds.
        if (binding.controlsLayout.visibility == View.GONE) expandValues() else collapseValues()
    }

    private fun onRemoveRatesClicked(view: View) {
        if (bindingAdapterPosition == RecyclerView.NO_POSITION) return
        // bind shows this icon for typeCode 0 only when rate.isRemovable is true, so a visible
        // icon there implies a rate; rateName is still asserted non-null.
        onRemoveLastRates(item.rate?.rateName!!, item.id)
    }

    private fun onAddValueClicked(view: View) {
        if (bindingAdapterPosition == RecyclerView.NO_POSITION) return
        if (item.rate?.value != null) {
            binding.valueInput.setText(item.rate?.value!!)
        }
    }

    private fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            onNewCounterValueRegistered.invoke(
                binding.valueInput.text.toString(),
                item.rate?.rateNumber.toString(),
                item.factoryNumber,
                item.rate?.rateName.toString(),
                item.numberOfServiceForBilling
            )
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false
    }

    private fun collapseValues() {
        binding.incrementButton.setImageResource(R.drawable.ic_counter_value_collapsed)
        // The start action hides the controls at once, then scaleY goes to 0 over 100 ms;
        // expandValues restores it to 1.
        binding.controlsLayout.animate()
            .scaleY(0f)
            .withStartAction { hideValues() }
            .setDuration(100)
    }

    private fun hideValues() {
        binding.controlsLayout.setVisible(false)
    }

    private fun expandValues() {
        binding.incrementButton.setImageResource(R.drawable.ic_counter_value_expanded)
        binding.controlsLayout.animate()
            .scaleY(1f)
            .withStartAction { showValues() }
            .setDuration(100)
    }

    private fun showValues() {
        binding.controlsLayout.setVisible(true)
    }

    override fun bind(item: CounterDataModel) {
        super.bind(item)

        binding.subtitleText.setText(item.serviceName)

        // "0100" in numberOfServiceForBilling picks the EL drawable, any other code the Unknown
        // one.
        binding.decrementButton.setImageResource(item.fromModel().resId)

        binding.inputLayout.editText?.setText(item.factoryNumber)

        // typeCode 0 allows input with the tariff name as hint, blank when it is "0"; typeCode 1
        // disables input with a fixed hint. Other values leave these views as the previous binding
        // set them.
        when (item.typeCode) {
            0 -> {
                binding.valueLayout.editText?.setHint(if (item.rate!!.extraData?.tarifName == "0") "" else item.rate!!.extraData?.tarifName.toString())
                binding.valueLayout.isEnabled = true
                binding.statusIcon.setVisible(item.rate?.isRemovable ?: false)
                binding.unitText.setText("${item.rate?.value} (от ${item.rate?.getFormattedValueDate()})")
                binding.iconImage.visibility = View.VISIBLE
            }
            1 -> {
                binding.valueLayout.editText?.setHint(context.getText(R.string.counter_value_input_disabled))
                binding.valueLayout.isEnabled = false
                binding.statusIcon.setVisible(false)
                binding.unitText.setText("${item.rate!!.value} (от ${item.rate!!.getFormattedValueDate()})")
            }
        }

        // Runs after the typeCode branch, so a payable counter hides iconImage even where typeCode
        // 0 just showed it.
        if (item.canPay) {
            binding.contentLayout.visibility = View.GONE
            binding.iconImage.visibility = View.GONE
            binding.labelText.visibility = View.VISIBLE
        } else {
            binding.contentLayout.visibility = View.VISIBLE
            binding.labelText.visibility = View.GONE
        }

        // Expansion comes from the model, not from earlier header taps on this holder.
        binding.controlsLayout.setVisible(item.isSelected)

        if (item.isSelected) binding.incrementButton.setImageResource(R.drawable.ic_counter_value_expanded)
        else binding.incrementButton.setImageResource(R.drawable.ic_counter_value_collapsed)

        // Drops focus so a recycled row doesn't keep the input focused from its previous item.
        binding.valueInput.clearFocus()

        // Error text comes from the model; the second watcher clears it again on the next edit.
        if (item.validationError.isValid) {
            binding.valueLayout.isErrorEnabled = false
            binding.valueLayout.error = ""
        } else {
            binding.valueLayout.isErrorEnabled = true
            binding.valueLayout.error = item.validationError.message
        }
    }

    override fun bind(item: CounterDataModel, payloads: MutableList<Any>) {
        super.bind(item, payloads)
    }
}

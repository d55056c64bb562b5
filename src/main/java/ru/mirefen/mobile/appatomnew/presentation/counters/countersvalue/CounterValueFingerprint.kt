/*
 * Supplies CounterDataModel cards to the fingerprint adapter. Every holder it creates receives the
 * four callbacks, which carry the submit button's state, new readings, reading removals and the
 * card position back to the fragment. A card is rebound whenever equals reports a change.
 */
package ru.mirefen.mobile.appatomnew.presentation.counters.countersvalue

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.BaseViewHolder
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.Item
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.ItemFingerprint
import ru.mirefen.mobile.appatomnew.domain.entity.CounterDataModel
import ru.mirefen.mobile.databinding.ItemCounterValueBinding

/**
 * Card of one counter rate with its reading input. The callbacks are handed to
 * CounterValueViewHolder unchanged.
 */
class CounterValueFingerprint(
    private val onAddCounterValuesSubmitViewStateUpdated: (Boolean) -> Unit,
    private val onNewCounterValueRegistered: (String, String, String, String, String) -> Unit,
    private val onRemoveLastRates: (String, String) -> Unit,
    private val onSaveCounterPosition: (Int) -> Unit,
) : ItemFingerprint<ItemCounterValueBinding, CounterDataModel> {

    private val diffUtil = object : DiffUtil.ItemCallback<CounterDataModel>() {
        // With the rate name in the identity, a counter with rates "Day" and "Night" forms two
        // rows; a null rate matches only another null rate.
        override fun areItemsTheSame(oldItem: CounterDataModel, newItem: CounterDataModel): Boolean {
            // One counter shows one card per rate, so the rate name is part of the identity.
            return oldItem.id == newItem.id && oldItem.rate?.rateName == newItem.rate?.rateName
        }

        override fun areContentsTheSame(oldItem: CounterDataModel, newItem: CounterDataModel): Boolean {
            return oldItem == newItem
        }
    }

    override fun createViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<ItemCounterValueBinding, CounterDataModel> {
        val binding = ItemCounterValueBinding.inflate(layoutInflater, parent, false)
        // The holder takes the binding and context first, then the callbacks in the same order as
        // this constructor.
        return CounterValueViewHolder(
            binding, parent.context, onAddCounterValuesSubmitViewStateUpdated,
            onNewCounterValueRegistered, onRemoveLastRates, onSaveCounterPosition
        )
    }

    override fun getViewType(): Int {
        // The layout id serves as the view type for these cards.
        return R.layout.item_counter_value
    }

    override fun matches(item: Item): Boolean {
        return item is CounterDataModel
    }

    override fun getDiffCallback(): DiffUtil.ItemCallback<CounterDataModel> {
        return diffUtil
    }
}

/*
 * Orders adapter items by the name of their rate, so counter lists can be sorted.
 */
package ru.mirefen.mobile.appatomnew.presentation.counters.countersvalue

import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.Item
import ru.mirefen.mobile.appatomnew.domain.entity.CounterDataModel

class CountersRateComparator<T> : Comparator<Item> {
    /**
     * Both items must be CounterDataModel, or the cast throws ClassCastException; non-null names
     * use their own natural ordering.
     */
    override fun compare(o1: Item, o2: Item): Int {
        // Items without a rate compare as null (ordered first)
        return compareValues(
            (o1 as CounterDataModel).rate?.rateName,
            (o2 as CounterDataModel).rate?.rateName
        )
    }
}

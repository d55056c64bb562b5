/*
 * Gives each counter kind the drawable shown for it; Unknown is the fallback.
 */
package ru.mirefen.mobile.appatomnew.presentation.counters.countersvalue
import ru.mirefen.mobile.R

enum class CounterType(
    val resId: Int
) {

    EL(R.drawable.ic_counter_electricity),

    Unknown(R.drawable.ic_counter_unknown)


}

package ru.mirefen.mobile.appatomnew.presentation.counters.countersvalue

/**
 * resId is the image set as the counter's icon in CounterValueViewHolder.bind.
 */
enum class CounterType(
    val resId: Int
) {

    EL(2131231099),

    Unknown(2131230880)


}

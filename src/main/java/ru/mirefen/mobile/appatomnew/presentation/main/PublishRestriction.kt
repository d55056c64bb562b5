/*
 * Publishes whether an account's additional functionality is restricted, as a
 * RestrictionData.State event.
 */
package ru.mirefen.mobile.appatomnew.presentation.main

import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.data.models.AdditionalFunctionality

/** Публикует `RestrictionData.State(restriction)`. */
internal fun publishRestriction(
    model: MainScreenViewModel,
    restriction: AdditionalFunctionality?,
) {
    // A null restriction yields State(null), so observers can see null as well as the flag's own
    // value.
    model.mutableRestrictionState.value =
        Event(MainScreenViewModel.RestrictionData.State(restriction?.hasRestriction))
}

/*
 * Flags the date confirmed without touching recordDate, then republishes the validator through
 * registerResult.
 */
package ru.mirefen.mobile.appatomnew.presentation.record

import ru.mirefen.mobile.appatomnew.core.ui.Event

internal fun RecordFlowViewModel.recordDateValidated() {
    validator.dateConfirmed = true
    registerResult.postValue(Event(validator))
}

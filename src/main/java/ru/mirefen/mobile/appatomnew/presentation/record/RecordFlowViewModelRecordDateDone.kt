/*
 * Saves the picked date to recordDate, flags the date confirmed and republishes the validator
 * through registerResult.
 */
package ru.mirefen.mobile.appatomnew.presentation.record

import ru.mirefen.mobile.appatomnew.core.ui.Event

internal fun RecordFlowViewModel.recordDateDone(date: String) {
    recordDate = date
    validator.dateConfirmed = true
    registerResult.postValue(Event(validator))
}

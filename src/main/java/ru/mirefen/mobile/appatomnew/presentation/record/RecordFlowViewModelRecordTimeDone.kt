/*
 * Saves the picked time to recordTime, flags the time confirmed and republishes the validator
 * through registerResult.
 */
package ru.mirefen.mobile.appatomnew.presentation.record

import ru.mirefen.mobile.appatomnew.core.ui.Event

internal fun RecordFlowViewModel.recordTimeDone(time: String) {
    recordTime = time
    validator.timeConfirmed = true
    registerResult.postValue(Event(validator))
}

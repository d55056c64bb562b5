/*
 * Flags the time confirmed without touching recordTime, then republishes the validator through
 * registerResult.
 */
package ru.mirefen.mobile.appatomnew.presentation.record

import ru.mirefen.mobile.appatomnew.core.ui.Event

internal fun RecordFlowViewModel.recordTimeValidated() {
    validator.timeConfirmed = true
    registerResult.postValue(Event(validator))
}

/*
 * Marks the branch step confirmed and republishes the shared validator through registerResult.
 */
package ru.mirefen.mobile.appatomnew.presentation.record

import ru.mirefen.mobile.appatomnew.core.ui.Event

internal fun RecordFlowViewModel.branchDataDone() {
    validator.branchConfirmed = true
    registerResult.postValue(Event(validator))
}

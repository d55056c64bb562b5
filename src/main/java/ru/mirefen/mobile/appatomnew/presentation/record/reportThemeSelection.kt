/*
 * Publishes the current validator as a one-shot event on registerResult.
 */
package ru.mirefen.mobile.appatomnew.presentation.record

import ru.mirefen.mobile.appatomnew.core.ui.Event

internal fun RecordFlowViewModel.reportThemeSelection() {
    registerResult.value = Event(validator)
}

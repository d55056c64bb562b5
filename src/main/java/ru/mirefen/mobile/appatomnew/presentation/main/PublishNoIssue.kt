/*
 * Tells observers of mutableTechIssues that no technical issue is present.
 */
package ru.mirefen.mobile.appatomnew.presentation.main

import ru.mirefen.mobile.appatomnew.core.ui.Event

/** Публикует `NoIssue`. */
internal fun publishNoIssue(model: MainScreenViewModel) {
    // Each call wraps the shared NoIssue object in a new Event.
    model.mutableTechIssues.value = Event(MainScreenViewModel.TechIssuesMessage.NoIssue)
}

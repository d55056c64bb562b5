/*
 * Wraps a technical issue in an Event so that observers of mutableTechIssues receive it as an
 * Issue message.
 */
package ru.mirefen.mobile.appatomnew.presentation.main

import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.domain.entity.LsTechnicalIssue

/** Публикует `Issue(issue)`. */
internal fun publishIssue(
    model: MainScreenViewModel,
    issue: LsTechnicalIssue,
) {
    // Each call writes a new Event, replacing any earlier one.
    model.mutableTechIssues.value = Event(MainScreenViewModel.TechIssuesMessage.Issue(issue))
}

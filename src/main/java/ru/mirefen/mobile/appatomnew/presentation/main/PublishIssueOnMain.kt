/*
 * Lets coroutines on any dispatcher report a technical issue by switching to the main dispatcher
 * before publishIssue writes the state.
 */
package ru.mirefen.mobile.appatomnew.presentation.main

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.mirefen.mobile.appatomnew.domain.entity.LsTechnicalIssue

/** Публикует issue на main-потоке. */
internal suspend fun publishIssueOnMain(
    model: MainScreenViewModel,
    issue: LsTechnicalIssue,
) {
    // The caller suspends until the write on Main completes.
    withContext(Dispatchers.Main) { publishIssue(model, issue) }
}

/*
 * Main-dispatcher counterpart of publishNoIssue for use from background coroutines.
 */
package ru.mirefen.mobile.appatomnew.presentation.main

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Публикует `NoIssue` на main-потоке. */
internal suspend fun publishNoIssueOnMain(model: MainScreenViewModel) {
    // Suspends the caller until the state write on Main finishes.
    withContext(Dispatchers.Main) { publishNoIssue(model) }
}

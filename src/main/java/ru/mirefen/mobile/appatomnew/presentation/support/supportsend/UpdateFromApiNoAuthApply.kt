/*
 * Publishes the loaded no-auth support data to the view model: it first switches the progress
 * indicator off, then emits a Themes state built from the question and branch results.
 */
package ru.mirefen.mobile.appatomnew.presentation.support.supportsend

import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.data.remote.model.DataListResponseResult
import ru.mirefen.mobile.appatomnew.domain.entity.BranchData
import ru.mirefen.mobile.appatomnew.domain.entity.QuestionTheme
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState

internal fun updateFromApiNoAuthApply(
    model: SupportSendViewModel,
    questions: DataListResponseResult<QuestionTheme>,
    branches: DataListResponseResult<BranchData>,
) {
    // The caller runs this on Dispatchers.Main. Questions are copied to a list; branches go
    // through withBranchPlaceholder first.
    model.progress.value = Event(LoadingState.Progress(false))
    // Progress is posted before the themes, so an observer that reacts to Themes already sees
    // loading ended; each value is a new Event.
    model.mutableResult.value = Event(
        SupportSendViewModel.SupportSendViewUiState.Themes(
            themes = questions.data.toList(),
            branches = model.withBranchPlaceholder(branches.data),
        )
    )
}

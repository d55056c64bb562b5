package ru.mirefen.mobile.appatomnew.presentation.support.supportsend

import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.data.remote.model.DataListResponseResult
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState

internal fun updateFromApiNoAuthApply(
    model: SupportSendViewModel,
    questions: DataListResponseResult,
    branches: DataListResponseResult,
) {
    // The caller runs this on Dispatchers.Main. Questions are copied to a list; branches go
    // through applyBranchPlaceholder first.
    model.progress.value = Event(LoadingState.Progress(false))
    model.readMutableResult().value = Event(
        SupportSendViewModel.SupportSendViewUiState.Themes(
            questions = questions.data.toList(),
            branches = model.applyBranchPlaceholder(branches.data),
        )
    )
}

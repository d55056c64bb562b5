/*
 * Loads the no-auth support form: it marks loading, shows progress on the main thread, fetches
 * questions and then branches one after another, clears loading and applies both results on the
 * main thread.
 */
package ru.mirefen.mobile.appatomnew.presentation.support.supportsend

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun updateFromApiNoAuthLoad(model: SupportSendViewModel) {
    model.setLoadingState(true)
    withContext(Dispatchers.Main) {
        SendShowProgress(model)()
    }
    val questions = model.getSupportQuestionsNoAuthUseCase.execute()
    val branches = model.getBranchesUseCase.getBranches()
    // If either fetch throws, this reset and the apply step never run.
    model.setLoadingState(false)
    withContext(Dispatchers.Main) {
        updateFromApiNoAuthApply(model, questions, branches)
    }
}

package ru.mirefen.mobile.appatomnew.presentation.record

/**
 * Suspending wrapper so coroutine code can set recordTime directly.
 */
internal suspend fun EditRecordViewModel.assignRecordTimeSuspend(recordTime: String) {
    this.recordTime = recordTime
}

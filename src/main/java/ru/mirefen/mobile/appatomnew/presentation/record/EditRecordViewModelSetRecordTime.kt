package ru.mirefen.mobile.appatomnew.presentation.record

/**
 * Suspending wrapper so coroutine code can call assignRecordTime directly.
 */
internal suspend fun EditRecordViewModel.assignRecordTimeSuspend(recordTime: String) {
    assignRecordTime(recordTime)
}

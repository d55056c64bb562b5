package ru.mirefen.mobile.appatomnew.presentation.record

import ru.mirefen.mobile.appatomnew.domain.entity.BranchData
import ru.mirefen.mobile.appatomnew.domain.entity.RecordHistoryItem
import ru.mirefen.mobile.appatomnew.domain.entity.RecordThemeItem

/**
 * What the edit screen hands to its view model: the record and branch it opened with, and the
 * chosen theme.
 */
interface IEditRecordView {
    fun initialize()
    fun setBranchData(data: BranchData)
    fun setRecordHistoryItem(recordHistoryItem: RecordHistoryItem)
    fun setRecordTheme(theme: RecordThemeItem)
}

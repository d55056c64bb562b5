package ru.mirefen.mobile.appatomnew.presentation.record

import java.util.Date
import ru.mirefen.mobile.appatomnew.domain.entity.BranchData
import ru.mirefen.mobile.appatomnew.domain.entity.RecordThemeItem

/**
 * The steps of the record flow that the screen drives: branch, theme, date, time, then register.
 */
interface IRecordFlowView {
    fun checkThemeSelection()
    fun getRecordThemes(branchId: String)
    fun getRecordsList(branchId: String)
    fun runRecordFlow()
    fun setBranchData(branchData: BranchData)
    fun setRecordDate(recordDate: Date)
    fun setRecordTheme(theme: RecordThemeItem)
    fun setRecordTime(hours: Int, minutes: Int)
}

/*
 * Carries a private total plus schedule rows listed by month and by time.
 */
package ru.mirefen.mobile.appatomnew.domain.entity

data class BranchScheduleContainer(
    private val total: Int,
    val rowsByMonth: List<BranchScheduleItem>,
    val rowsByTime: List<BranchScheduleItem>,
)

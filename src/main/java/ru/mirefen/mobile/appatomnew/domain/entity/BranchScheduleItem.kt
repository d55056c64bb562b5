/*
 * Holds one schedule row: a working time period and its workload type as a plain string.
 */
package ru.mirefen.mobile.appatomnew.domain.entity

import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.Item

data class BranchScheduleItem(
    val workingTimePeriod: String,
    val workloadType: String,

    ) : Item {
    /**
     * Maps low, medium and high workload to Russian labels; workloadType itself is not typed by
     * this enum.
     */
    enum class WorkloadType(val label: String) {
        LOW("Низкая"), MEDIUM("Средняя"), HIGH("Высокая")
    }
}

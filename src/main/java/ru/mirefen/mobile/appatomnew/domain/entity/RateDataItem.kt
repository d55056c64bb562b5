/*
 * Rate entry for one device and period, carrying its individual Rate rows as a list Item.
 */
package ru.mirefen.mobile.appatomnew.domain.entity

import kotlinx.datetime.toLocalDateTime
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.Item
import ru.mirefen.mobile.appatomnew.domain.ext.monthNominativeName

data class RateDataItem(
        val date: String,
        val factoryNumber: String,
        val title: String,
        val period: String,
        val bitness: String,
        val id: String,
        val fullAmount: String,
        val rates: List<Rate>
): Item {
    /**
     * Parses period as an ISO local date-time with kotlinx-datetime, which throws on any other
     * format, then joins monthNominativeName of its month number with the year.
     */
    fun getFormattedPeriod(): String {
        val localDate = period.toLocalDateTime().date
        return "${monthNominativeName(localDate.monthNumber)} ${localDate.year}"
    }

}

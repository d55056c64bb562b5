package ru.mirefen.mobile.appatomnew.domain.entity

import ru.mirefen.mobile.appatomnew.domain.ext.monthNominativeName

/**
 * Nullable amounts default to 0f, but a caller may still set them to null.
 */
data class BalanceInfoExtra(
    var balance: Float = 0f,
    var koplatespeni: Float? = 0f,
    var pvhsaldo: Float? = 0f,
    var nachisleno: Float? = 0f,
    var pereraschet: Float? = 0f,
    var oplachenozakrmes: Float? = 0f,
    var peni: Float? = 0f,
    var oplachenopenizakrmes: Float? = 0f,
    var oplachenospeni: Float? = 0f,
    private var dolgna: String? = "",
    var uslugivth: List<ServiceData> = arrayListOf(),
    var urgentPayment: Boolean = false,
) {
    // Splits dolgna on "-": the first part is the year, the second the month number (0 if not 1..12)
    val debtMonthYear: MonthYearModel
        get() = dolgna?.run {
            // A dolgna without "-" has no month part and gives month 0.
            split("-").let {
                // The year part is kept as text and not checked.
                val year = it[0]
                // A month such as 13 becomes 0; a non-numeric month throws NumberFormatException.
                val month = it.getOrNull(1)?.toInt()?.takeIf { month -> month in 1..12 } ?: 0
                MonthYearModel(month, year)
            }
        } ?: MonthYearModel(0, "")

    // Names the balance sheet reads.
    val monthYear: MonthYearModel get() = debtMonthYear
    val items: List<ServiceData> get() = uslugivth
    val saldo: Float get() = pvhsaldo ?: 0f
    val accrued: Float get() = nachisleno ?: 0f
    val paid: Float get() = oplachenozakrmes ?: 0f
    val recalculation: Float get() = pereraschet ?: 0f
    val penalty: Float get() = peni ?: 0f
    val subsidy: Float get() = oplachenopenizakrmes ?: 0f
    val compensation: Float get() = oplachenospeni ?: 0f
    val totalToPay: Float get() = koplatespeni ?: 0f
    // A negative balance is paid ahead, as the account page shows it; urgentPayment marks a debt.
    val isPrepaid: Boolean get() = balance < 0f
}

/** Month names of the debt month and its neighbours, as the balance sheet labels show them. */
val MonthYearModel.month: String get() = monthNominativeName(monthIndex)
val MonthYearModel.previousMonth: String get() = monthNominativeName((monthIndex + 10) % 12 + 1)
val MonthYearModel.nextMonth: String get() = monthNominativeName(monthIndex % 12 + 1)

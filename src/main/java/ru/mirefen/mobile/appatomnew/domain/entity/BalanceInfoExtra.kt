package ru.mirefen.mobile.appatomnew.domain.entity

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
    var uslugivth: List<ServiceInfo> = arrayListOf(),
    var urgentPayment: Boolean = false,
) {
    // Splits dolgna on "-": the first part is the year, the second the month number (0 if not 1..12)
    val debtMonthYear: MonthYearModel
        get() = dolgna?.run {
            // A dolgna without "-" has no it[1] and throws IndexOutOfBoundsException.
            split("-").let {
                // The year part is kept as text and not checked.
                val year = it[0]
                // A month such as 13 becomes 0; a non-numeric month throws NumberFormatException.
                val month = it[1].toInt().takeIf { month -> month in 1..12 } ?: 0
                MonthYearModel(month, year)
            }
        } ?: MonthYearModel(0, "")
}

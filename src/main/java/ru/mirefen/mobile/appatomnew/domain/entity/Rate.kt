/*
 * Rate is a list Item with string amounts and a source label; its nested Type enum gives each
 * constant a code equal to its name.
 */
package ru.mirefen.mobile.appatomnew.domain.entity

import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.Item

data class Rate(
    val id: Int,
    val rateTitle: String,
    val rateTitleText: String,
    val rateAmount: String,
    val fullAmount: String,
    val rateSource: String
) : Item {

    enum class Type(val code: String) {
        T("T"),
        T1("T1"),
        T2("T2"),
        T3("T3")
    }

}

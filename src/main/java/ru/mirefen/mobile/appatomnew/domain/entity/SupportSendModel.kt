/*
 * Mutable value whose nullable contact strings default to empty, and whose lists start as fresh
 * empty ArrayLists per instance.
 */
package ru.mirefen.mobile.appatomnew.domain.entity

import java.util.ArrayList

data class SupportSendModel(
    var accountName: String? = "",
    var accountNumber: String? = "",
    var fullName: String? = "",
    var address: String? = "",
    var email: String? = "",
    var phone: String? = "",
    var branches: List<Any?> = ArrayList(),
    var questions: MutableList<QuestionTheme> = ArrayList()
)

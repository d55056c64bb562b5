package ru.mirefen.mobile.appatomnew.presentation.payment.pay.recurrent

import android.util.Patterns

/**
 * Checks of the autopay form fields.
 */
object RecurrentValidation {
    fun validateEmailByPattern(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()
}

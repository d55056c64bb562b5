/*
 * Copies the account's emailvchek into the payment request when present and sets the email
 * validity flag to match.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.pay.recurrent

internal suspend inline fun setEmailCheck(
    model: RecurrentPaymentViewModel,
) {
    // When account data or its emailvchek is null, only the validity flag is cleared and the
    // request email stays as it was.
    return model.accountsModel.accountData.value?.emailvchek?.let { email ->
        model.paymentRequestData.setEmail(email)
        model.validationData.setEmailValid(true)
    } ?: run {
        model.validationData.setEmailValid(false)
    }
}

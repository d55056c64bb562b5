/*
 * Emits the no-auth form's validation outcome to the view model as a ValidationResult state with
 * one Boolean per field.
 */
package ru.mirefen.mobile.appatomnew.presentation.support.supportsend

import ru.mirefen.mobile.appatomnew.core.ui.Event

internal fun validationNoAuthUpdate(
    model: SupportSendViewModel,
    phoneError: Boolean,
    emailError: Boolean,
    fullNameError: Boolean,
    addressError: Boolean,
    branchError: Boolean,
    messageError: Boolean,
) {
    // Each flag goes to the field of the same name inside a new Event, which is the same state
    // validationUpdate builds, so observers can't tell the two paths apart.
    model.mutableResult.value = Event(
        SupportSendViewModel.SupportSendViewUiState.ValidationResult(
            phoneError = phoneError,
            emailError = emailError,
            fullNameError = fullNameError,
            addressError = addressError,
            branchError = branchError,
            messageError = messageError,
        )
    )
}

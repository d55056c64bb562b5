package ru.mirefen.mobile.appatomnew.presentation.support.supportsend

import ru.mirefen.mobile.appatomnew.core.ui.Event

/**
 * Each *Error flag maps one-to-one onto the matching *Validation field, and every call emits a
 * fresh Event.
 */
internal fun validationUpdate(
    model: SupportSendViewModel,
    phoneError: Boolean,
    emailError: Boolean,
    fullNameError: Boolean,
    addressError: Boolean,
    branchError: Boolean,
    messageError: Boolean,
) {
    model.readMutableResult().value = Event(
        SupportSendViewModel.SupportSendViewUiState.ValidationResult(
            phoneValidation = phoneError,
            emailValidation = emailError,
            fullNameValidation = fullNameError,
            addressValidation = addressError,
            branchValidation = branchError,
            messageValidation = messageError,
        )
    )
}

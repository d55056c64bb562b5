package ru.mirefen.mobile.appatomnew.presentation.support.supportsend

import ru.mirefen.mobile.appatomnew.core.ui.Event

/**
 * Each *Error flag maps one-to-one onto the ValidationResult field of the same name, and every
 * call emits a fresh Event.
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

package ru.mirefen.mobile.appatomnew.presentation.support.supportsend

import ru.mirefen.mobile.appatomnew.core.ui.Event

/**
 * Emits the same ValidationResult state as validationUpdate, so the view gets identical payloads
 * on both paths.
 */
internal fun validationNoAuthUpdate(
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

/*
 * Displays the message from a successful phone confirmation through showError with an empty first
 * argument; null data passes null.
 */
package ru.mirefen.mobile.appatomnew.presentation.profile

import ru.mirefen.mobile.appatomnew.data.models.TextMessageDto
import ru.mirefen.mobile.appatomnew.data.remote.model.DataResponseResult

internal fun showPhoneConfirmMessage(model: ProfileViewModel, result: DataResponseResult<TextMessageDto?>) {
    val messageDto = result.data
    model.showError("", messageDto?.message)
}

/*
 * Switches e-receipt delivery on or off for the selected account. It shows progress, reads the
 * token and email, calls the invoice-method use case, hides progress, and then posts a result or
 * an error state.
 */
package ru.mirefen.mobile.appatomnew.presentation.profile

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class EReceiptStatusJob(
    private val model: ProfileViewModel,
    private val enabled: Boolean
) {
    suspend fun run() {
        // UI posts switch to Dispatchers.Main, while the use-case calls run on the caller's
        // context.
        withContext(Dispatchers.Main) {
            EReceiptProgressShow(model).run()
        }
        val authToken = model.getAuthTokenUseCase.getAuthToken()
        val email = model.getUserEmailUseCase.getUserEmail()
        // The flag reaches the use case as the string True or False, passed for both parameters.
        val paramBool = if (enabled) "True" else "False"
        val result = model.setInvoiceMethodUseCase.setInvoiceMethod(authToken, model.accountsModel.selectedAccountNumber, email, paramBool, paramBool)
        withContext(Dispatchers.Main) {
            EReceiptProgressHide(model).run()
        }
        // Progress is hidden before this branch, so it turns off for both outcomes.
        if (result.result) {
            withContext(Dispatchers.Main) {
                EReceiptDisableResult(result, model).run()
            }
        } else {
            withContext(Dispatchers.Main) {
                EReceiptErrorResult(result, model).run()
            }
        }
    }
}

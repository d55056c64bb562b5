/*
 * Builds the "continue in bank" title from the bank app name in the SDK config localization and
 * wraps it in a read-only state flow.
 */
package payment.spay

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import spay.sdk.R

internal class ContinueBankTitleProvider (
    private val store: RedirectPresenter,
) : () -> StateFlow<ResourceStateHolder> {

    override fun invoke(): StateFlow<ResourceStateHolder> {
        // runCatching also catches the exception from !!, so a missing config gives an empty bank
        // name instead of a crash.
        val bankName = runCatching {
            store.sPaySdkConfigRepository.config!!.localization.bankApp
        }.getOrNull().orEmpty()

        val title = StringResourceArgs(
            resId = R.string.spay_continue_pay_in_bank_title,
            args = listOf(bankName),
        )

        // A new flow is created on each call and is never updated afterwards.
        val text = MutableStateFlow(ResourceStateHolder(title)).asStateFlow()

        return text
    }
}

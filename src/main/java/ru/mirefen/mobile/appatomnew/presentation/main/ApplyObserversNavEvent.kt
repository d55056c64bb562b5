/*
 * Handles router navigation events: only SBP widget events open the bank selector, and all others
 * do nothing.
 */
package ru.mirefen.mobile.appatomnew.presentation.main

import ru.mirefen.mobile.appatomnew.presentation.RouterViewModel
import sbp.payments.sdk.SBP

suspend fun MainScreenFragment.onNavEvent(event: RouterViewModel.NavEvent) {
    when (event) {
        is RouterViewModel.NavEvent.SBPWidgetHandler -> {
            // Any exception from showing the selector is caught and discarded.
            runCatching {
                SBP.showBankSelectorBottomSheetDialog(parentFragmentManager, event.link)
            }
        }

        else -> {
            Unit;
        }
    }
}

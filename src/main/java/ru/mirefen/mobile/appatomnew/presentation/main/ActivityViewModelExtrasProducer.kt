/*
 * Supplies CreationExtras for an activity-scoped view model: the given producer if there is one,
 * otherwise the host activity's defaults.
 */
package ru.mirefen.mobile.appatomnew.presentation.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

private class ActivityViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // The fallback needs an attached fragment, as requireActivity throws otherwise.
        return extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}

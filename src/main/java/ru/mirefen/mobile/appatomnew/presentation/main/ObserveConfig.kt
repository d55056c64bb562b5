/*
 * Collects account personalisation values from the view model and hands each to an
 * AccountPersonalisationCollector.
 */
package ru.mirefen.mobile.appatomnew.presentation.main

private suspend fun MainScreenFragment.observeConfig() {
    with(mainScreenViewModel) {
        accountPersonalisationFlow.collect(AccountPersonalisationCollector(this@observeConfig))
    }
}

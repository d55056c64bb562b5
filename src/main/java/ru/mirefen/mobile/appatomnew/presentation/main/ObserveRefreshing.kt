/*
 * Collects refreshing flags from the view model and applies each through a RefreshingCollector.
 */
package ru.mirefen.mobile.appatomnew.presentation.main

private suspend fun MainScreenFragment.observeRefreshing() {
    mainScreenViewModel.refreshingFlow.collect(RefreshingCollector(this@observeRefreshing))
}

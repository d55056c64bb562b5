/*
 * Mirrors each refreshing flag from the view model onto the swipe layout's refresh indicator,
 * showing it for true and hiding it for false.
 */
package ru.mirefen.mobile.appatomnew.presentation.main

import kotlinx.coroutines.flow.FlowCollector

private class RefreshingCollector(private val fragment: MainScreenFragment) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        with(fragment) { onRefreshingChanged(value) }
    }

    private suspend fun MainScreenFragment.onRefreshingChanged(value: Boolean) {
        binding.swipeLayout.isRefreshing = value
    }
}

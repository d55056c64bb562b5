/*
 * Pushes each account banner state to the fragment's banner carousel; states arriving while the
 * carousel is null are dropped.
 */
package ru.mirefen.mobile.appatomnew.presentation.main

import kotlinx.coroutines.flow.FlowCollector

private class BannerStateCollector(private val fragment: MainScreenFragment) :
    FlowCollector<AccountBannerStore.State> {
    override suspend fun emit(value: AccountBannerStore.State) {
        fragment.bannerCarousel?.updateState(value)
    }
}

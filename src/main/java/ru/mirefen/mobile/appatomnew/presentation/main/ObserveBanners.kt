/*
 * Suspends while collecting banner states, sending each to a BannerStateCollector for this
 * fragment.
 */
package ru.mirefen.mobile.appatomnew.presentation.main

private suspend fun MainScreenFragment.observeBanners() {
    mainScreenViewModel.bannerStateFlow.collect(BannerStateCollector(this@observeBanners))
}

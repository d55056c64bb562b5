/*
 * Keeps the banner list of a single account in a StateFlow that observers read through state.
 * clear resets it to an empty account number and empty list, and publishBanners swaps in a new
 * account and list. Both are synchronized on the store and raise the shared generation counter
 * before they write.
 */
package ru.mirefen.mobile.appatomnew.presentation.main

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.mirefen.mobile.appatomnew.domain.entity.AccountBanner

class AccountBannerStore {
    data class State(
        val accountNumber: String = "",
        val banners: List<AccountBanner> = emptyList()
    )

    data class Request(
        private val accountNumber: String,
        private val generation: Long
    )

    private val mutableState = MutableStateFlow(State())
    private var generation = 0L

    val state: StateFlow<State> = mutableState.asStateFlow()

    @Synchronized
    fun clear() {
        generation += 1L
        mutableState.value = State(accountNumber = "", banners = emptyList())
    }

    @Synchronized
    fun publishBanners(accountNumber: String, banners: List<AccountBanner>) {
        generation += 1L
        // toList() builds a new list, so later changes to the caller's list do not reach
        // observers.
        mutableState.value = State(accountNumber = accountNumber, banners = banners.toList())
    }
}

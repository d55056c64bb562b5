/*
 * Holds the splash loading flag. It starts as true, and a viewModelScope coroutine sets it to
 * false after a fixed 2000 ms, whatever else is happening.
 */
package ru.mirefen.mobile.appatomnew.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AuthRootViewModel @Inject constructor() : ViewModel() {

    private val mutableLoading: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val loading: StateFlow<Boolean> = mutableLoading.asStateFlow()


    init {
        viewModelScope.launch {
            // If the ViewModel is cleared before the delay ends, the coroutine is cancelled and
            // loading stays true.
            delay(2000)
            mutableLoading.value = false
        }
    }

}

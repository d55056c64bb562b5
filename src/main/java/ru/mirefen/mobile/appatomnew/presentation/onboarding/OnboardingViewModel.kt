/*
 * Saves the onboarding status through the use case. When the status is switched off, it posts a
 * VisibilityStateHandler state, wrapped in an Event, that the fragment observes to leave the
 * screen.
 */
package ru.mirefen.mobile.appatomnew.presentation.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.domain.common.BaseViewModel
import ru.mirefen.mobile.appatomnew.domain.usecase.SetOnboardingStatusUseCase

class OnboardingViewModel @Inject constructor(
    private val changeOnboardingStatusUseCase: SetOnboardingStatusUseCase
) : BaseViewModel() {
    /**
     * Only this class writes the state, and getState hands out the read-only view of it.
     */
    private val mutableState: MutableLiveData<Event<OnboardingState>> = MutableLiveData()
    private val state: LiveData<Event<OnboardingState>> = mutableState
    sealed class OnboardingState {
        data object VisibilityStateHandler : OnboardingState()
    }

    fun changeOnboardingStatus(status: Boolean) {
        viewModelScope.launch {
            // The use case call runs on the IO dispatcher inside viewModelScope, so it is
            // cancelled if the view model is cleared before it finishes.
            withContext(Dispatchers.IO) {
                changeOnboardingStatusUseCase.setOnboardingStatus(status)
                // switching the onboarding off closes the screen
                if (status == false) {
                    withContext(Dispatchers.Main) {
                        // Passing true only saves the status and posts nothing.
                        mutableState.postValue(Event(OnboardingState.VisibilityStateHandler))
                    }
                }
            }
        }
    }

    fun getState() = state
}

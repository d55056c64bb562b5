/*
 * Loads map points with an auth token and exposes them to the UI as one-shot Event-wrapped states,
 * and can later resolve a loaded point by address. loadPoints shows progress, fetches the token,
 * requests the points, hides progress, and on success replaces the cached list.
 * getPointInfoByAddress searches that cached list. Both methods touch the list off the main
 * thread, so every access locks on it.
 */
package ru.mirefen.mobile.appatomnew.presentation.map

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.domain.common.BaseViewModel
import ru.mirefen.mobile.appatomnew.domain.entity.MapPoint
import ru.mirefen.mobile.appatomnew.domain.usecase.GetAuthTokenUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetMapPointsUseCase

class PointsMapViewModel
@Inject constructor(
    private val getAuthTokenUseCase: GetAuthTokenUseCase,
    private val getMapPointsUseCase: GetMapPointsUseCase,
) : BaseViewModel() {

    private val points: MutableList<MapPoint> = mutableListOf()
    private val mutableUiState = MutableLiveData<Event<UiState>>()
    var selectedPoint: MapPoint? = null

    val uiState: LiveData<Event<UiState>> = mutableUiState

    fun getPointInfoByAddress(address: String) {
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                // The first point with an exactly equal address wins. With no match, nothing is
                // published and selectedPoint keeps its old value.
                synchronized(points) { points.find { it.address == address } }?.let {
                    selectedPoint = it
                    withContext(Dispatchers.Main) {
                        mutableUiState.value = Event(UiState.PointData(it))
                    }
                }
            }
        }
    }

    fun loadPoints(){
        // A call made while a load is running returns at once, so requests never overlap.
        if (loading) return
        loading = true
        viewModelScope.launch{
            withContext(Dispatchers.Default) {
                withContext(Dispatchers.Main){
                    mutableUiState.value = Event(UiState.Progress(true))
                }
                // The token must come first, because the points request takes it as input.
                val token = getAuthTokenUseCase.getAuthToken()
                val result = getMapPointsUseCase.execute(token)
                withContext(Dispatchers.Main) {
                    mutableUiState.value = Event(UiState.Progress(false))
                }
                loading = false
                // On failure the cached list and the last Points state stay as they were; only the
                // progress indicator is hidden.
                if (result.success){
                    synchronized(points) {
                        // Clearing and refilling under one lock keeps a concurrent address lookup
                        // from seeing a half-filled list.
                        points.clear()
                        points.addAll(result.data)
                    }
                    // Still on a background dispatcher here, so post instead of set
                    mutableUiState.postValue(Event(UiState.Points(result.data)))
                }
            }
        }
    }

    sealed class UiState{
        data class Points(val points: List<MapPoint>) : UiState()
        data class Progress(val loading: Boolean) : UiState()
        data class PointData(val data: MapPoint) : UiState()
    }
}

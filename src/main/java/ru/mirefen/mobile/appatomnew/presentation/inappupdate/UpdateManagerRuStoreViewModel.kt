/*
 * Checks RuStore for an update as soon as initialize runs and, when one is available, starts the
 * store's update flow. The registered listener turns each numeric install status into an Event on
 * sharedEvents and marks installStateReceived. After the user accepts, a coroutine waits five
 * seconds and emits StatusIsNotChange if no install state has arrived. startUpdateFlow calls
 * completeUpdate. Because ruStoreAppUpdateManager is lateinit and unguarded, initialize must run
 * before startUpdateFlow or onCleared.
 */
package ru.mirefen.mobile.appatomnew.presentation.inappupdate

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Context
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import ru.mirefen.mobile.appatomnew.Logger
import ru.rustore.sdk.appupdate.listener.InstallStateUpdateListener
import ru.rustore.sdk.appupdate.manager.RuStoreAppUpdateManager
import ru.rustore.sdk.appupdate.manager.factory.RuStoreAppUpdateManagerFactory
import ru.rustore.sdk.appupdate.model.AppUpdateInfo
import ru.rustore.sdk.appupdate.model.AppUpdateOptions
import ru.rustore.sdk.appupdate.model.InstallState

class UpdateManagerRuStoreViewModel @Inject constructor() : ViewModel() {
    private lateinit var ruStoreAppUpdateManager: RuStoreAppUpdateManager

    /**
     * Becomes true on any install status from 1 to 5 and is never reset. handleFlowResult reads it
     * through installStateReceived to decide whether to emit StatusIsNotChange.
     */
    private var _installStateReceived = false
    val installStateReceived get() = _installStateReceived

    /**
     * This uses the same one-slot, drop-oldest buffer as the Google view model, so tryEmit never
     * suspends and events sent while nobody collects are lost.
     */
    private val _events = MutableSharedFlow<Event>(
        replay = 0, // Не хранить старые события
        extraBufferCapacity = 1, // Буфер на 1 событие (например, для ошибки)
        onBufferOverflow = BufferOverflow.DROP_OLDEST // Удалять старые, если переполнение
    )
    val sharedEvents: SharedFlow<Event> = _events.asSharedFlow()

    /**
     * Forwards every reported state to handleInstallState, which maps the numeric status to an
     * Event.
     */
    private val installStateListener = InstallStateUpdateListener {
        handleInstallState(it)
    }

    /**
     * Each call creates a new manager, registers the listener on it and starts a fresh update
     * check. The given context, not its application context, is captured by the success callback
     * for the Toast in handleUpdateInfo.
     */
    fun initialize(context: Context) {
        ruStoreAppUpdateManager = RuStoreAppUpdateManagerFactory.create(context)

        ruStoreAppUpdateManager.registerListener(installStateListener)
        ruStoreAppUpdateManager.getAppUpdateInfo()
            .addOnSuccessListener {
                handleUpdateInfo(context, it)
            }
            .addOnFailureListener {
                Logger.log(tag = "UpdateManagerViewModel", message = "getAppUpdateInfo error $it")
            }
    }

    fun startUpdateFlow() {
        // Update type 0 is passed as set here. A failure is only logged and emits no Event.
        ruStoreAppUpdateManager.completeUpdate(
            AppUpdateOptions.Builder()
                .appUpdateType(0)
                .build()
        )
            .addOnFailureListener {
                Logger.log(tag = "UpdateManagerViewModel", message = "completeUpdate error $it")
            }
    }

    override fun onCleared() {
        super.onCleared()
        ruStoreAppUpdateManager.unregisterListener(installStateListener)
    }

    /**
     * Branches on updateAvailability: 0 and 1 only log, 2 starts the update flow, and 3 logs and
     * shows a Toast. Any other value does nothing.
     */
    private fun handleUpdateInfo(context: Context, updateInfoState: AppUpdateInfo) {
        when (updateInfoState.updateAvailability) {
            0 -> {
                Logger.log(tag = "UpdateManagerViewModel", message = "Обновление не доступно или произошла какая-то ошибка")
            }

            1 -> {
                Logger.log(tag = "UpdateManagerViewModel", message = "Обновление не нужно")
            }

            2 -> {
                // The flow's result code arrives in the success listener and goes to
                // handleFlowResult. A failure to start is only logged.
                ruStoreAppUpdateManager
                    .startUpdateFlow(updateInfoState, AppUpdateOptions.Builder().build())
                    .addOnSuccessListener { resultCode: Int ->
                        handleFlowResult(resultCode)
                    }
                    .addOnFailureListener {
                        Logger.log(tag = "UpdateManagerViewModel", message = "startUpdateFlow error $it")
                    }
            }

            3 -> {
                Logger.log(tag = "UpdateManagerViewModel", message = "Обновление уже скачивается или установка уже запущена")
                Toast.makeText(
                    context, "Обновление уже скачивается или установка уже запущена", Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Result codes other than RESULT_OK and RESULT_CANCELED are ignored without a log.
     */
    private fun handleFlowResult(resultCode: Int) {
        when (resultCode) {
            RESULT_OK -> {
                Logger.log(tag = "UpdateManagerViewModel", message = "Пользователь согласился на скачивание")
                // Launched in viewModelScope, so clearing the ViewModel within 5000 ms cancels the
                // check. For example, if status 2 arrives after 3 s, the flag is already true at 5
                // s and nothing is emitted. If no state arrives, StatusIsNotChange is emitted.
                viewModelScope.launch {
                    delay(5000)
                    if(!installStateReceived) _events.tryEmit(Event.StatusIsNotChange)
                }
            }

            RESULT_CANCELED -> {
                Logger.log(tag = "UpdateManagerViewModel", message = "Пользователь отказался от скачивания")
            }
        }
    }

    /**
     * Each known status emits exactly one Event. Status 0 emits UpdateUnknown and is the only one
     * that leaves installStateReceived unchanged. Values outside 0 to 5 do nothing.
     */
    private fun handleInstallState(installState: InstallState) {
        when (installState.installStatus) {
            0 -> {
                Logger.log(tag = "UpdateManagerViewModel", message = "InstallStatus - по умолчанию")
                _events.tryEmit(Event.UpdateUnknown)
            }

            1 -> {
                Logger.log(tag = "UpdateManagerViewModel", message = "Обновление скачано")
                _events.tryEmit(Event.UpdateDownloaded)
                _installStateReceived = true
            }

            2 -> {
                Logger.log(tag = "UpdateManagerViewModel", message = "Обновление скачивается")
                _events.tryEmit(Event.UpdateDownloading)
                _installStateReceived = true
            }

            3 -> {
                Logger.log(tag = "UpdateManagerViewModel", message = "Ошибка скачивания обновления")
                _events.tryEmit(Event.UpdateFailed)
                _installStateReceived = true
            }

            4 -> {
                Logger.log(tag = "UpdateManagerViewModel", message = "Установка обновления")
                _events.tryEmit(Event.UpdateInstalling)
                _installStateReceived = true
            }

            5 -> {
                Logger.log(tag = "UpdateManagerViewModel", message = "Ожидание скачивания обновления")
                _events.tryEmit(Event.UpdatePending)
                _installStateReceived = true
            }
        }
    }

    companion object
}

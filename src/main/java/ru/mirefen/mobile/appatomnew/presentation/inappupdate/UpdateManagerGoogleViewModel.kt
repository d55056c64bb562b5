/*
 * Drives a Google Play flexible in-app update from inside a ViewModel. initialize must run first:
 * it creates the AppUpdateManager once and registers the install-state listener, and
 * checkForUpdate and completeUpdate only log and return until it has. checkForUpdate queries
 * update info and may launch the Play flow through the caller's launcher, whose result code the
 * caller hands back to handleFlowResult. Install-state callbacks and flow results both update the
 * progress StateFlow and emit one-shot Events on sharedEvents. onCleared unregisters the listener.
 */
package ru.mirefen.mobile.appatomnew.presentation.inappupdate

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.lifecycle.ViewModel
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.ActivityResult.RESULT_IN_APP_UPDATE_FAILED
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.mirefen.mobile.appatomnew.Logger

class UpdateManagerGoogleViewModel @Inject constructor() : ViewModel() {

    /**
     * The same value is checked with isUpdateTypeAllowed and requested through AppUpdateOptions,
     * so the type that is checked and the type that is started always match.
     */
    private val updateType: Int = AppUpdateType.FLEXIBLE

    private lateinit var appUpdateManager: AppUpdateManager
    /**
     * Set once a flow is launched for UPDATE_AVAILABLE and never reset in this class, so later
     * checkForUpdate calls on the same instance do not reopen the prompt.
     */
    private var updateFlowStarted: Boolean = false

    /**
     * tryEmit never suspends with this setup: with replay 0, an event sent while nobody collects
     * is lost, and a slow collector only gets the newest pending event.
     */
    private val _events = MutableSharedFlow<Event>(
        replay = 0, // Не хранить старые события
        extraBufferCapacity = 1, // Буфер на 1 событие (например, для ошибки)
        onBufferOverflow = BufferOverflow.DROP_OLDEST // Удалять старые, если переполнение
    )
    val sharedEvents: SharedFlow<Event> = _events.asSharedFlow()

    /**
     * Null means there is nothing to show. The listener fills it during PENDING and DOWNLOADING
     * and clears it on DOWNLOADED, INSTALLING, FAILED, CANCELED and on a cancelled or failed flow.
     */
    private val _progress = MutableStateFlow<GoogleUpdateProgress?>(null)
    val progress: StateFlow<GoogleUpdateProgress?> = _progress.asStateFlow()

    /**
     * Called for each install-state update Play reports after initialize registers it. Each status
     * changes progress at most once and emits at most one Event.
     */
    private val installStateListener: InstallStateUpdatedListener = InstallStateUpdatedListener { state ->
        when (state.installStatus()) {
            InstallStatus.PENDING -> {
                Logger.log(tag = "UpdateManagerGoogle", message = "Update pending")
                // A zero total makes getPercentage return null, so a pending update shows progress
                // without a percentage.
                _progress.value = GoogleUpdateProgress(0, 0) // Оценочный статус
                _events.tryEmit(Event.UpdatePending)
            }
            InstallStatus.DOWNLOADING -> {
                Logger.log(tag = "UpdateManagerGoogle", message = "Update downloading")
                // For 3000000 of 12000000 bytes, getPercentage gives 25. If the total is still
                // reported as 0, it gives null instead of dividing by zero.
                _progress.value = GoogleUpdateProgress(
                    downloadedBytes = state.bytesDownloaded(),
                    totalBytes = state.totalBytesToDownload()
                )
                _events.tryEmit(Event.UpdateDownloading)
            }
            InstallStatus.DOWNLOADED -> {
                Logger.log(tag = "UpdateManagerGoogle", message = "Update downloaded")
                _progress.value = null
                _events.tryEmit(Event.UpdateDownloaded)
            }
            InstallStatus.INSTALLING -> {
                Logger.log(tag = "UpdateManagerGoogle", message = "Update installing")
                _progress.value = null
                _events.tryEmit(Event.UpdateInstalling)
            }
            InstallStatus.FAILED -> {
                Logger.log(tag = "UpdateManagerGoogle", message = "Downloading error")
                _progress.value = null
                _events.tryEmit(Event.UpdateFailed)
            }
            // A cancellation clears progress but emits no Event, so collectors only see it as
            // progress turning null.
            InstallStatus.CANCELED -> {
                Logger.log(tag = "UpdateManagerGoogle", message = "Downloading canceled")
                _progress.value = null
            }
            else -> {
                Logger.log(tag = "UpdateManagerGoogle", message = "Unknown install status")
            }
        }
    }

    fun checkForUpdate(activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>) {
        // appUpdateManager is lateinit, so this guard avoids an
        // UninitializedPropertyAccessException when initialize has not run yet.
        if (!::appUpdateManager.isInitialized) {
            Logger.log(tag = "UpdateManagerGoogle", message = "checkForUpdate called before init")
            return
        }

        // Checks that the platform will allow the specified type of update.
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener { appUpdateInfo ->
                when {
                    // Если апдейт уже скачан — сразу показываем событие готовности
                    appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED -> {
                        // This is checked before availability, so a download finished earlier
                        // surfaces as UpdateDownloaded and can be installed with completeUpdate
                        // without launching a new flow.
                        Logger.log(tag = "UpdateManagerGoogle", message = "Update already downloaded")
                        _progress.value = null
                        _events.tryEmit(Event.UpdateDownloaded)
                    }

                    // Доступен для загрузки (гибкий или иммедиатный по типу)
                    appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                            !updateFlowStarted -> {
                        // If the type is not allowed, nothing is logged or emitted and
                        // updateFlowStarted stays false, so a later check can try again.
                        if (appUpdateInfo.isUpdateTypeAllowed(updateType)) {
                            // The flag is set before the flow starts and stays true even if
                            // startUpdateFlow reports that the flow did not start.
                            updateFlowStarted = true
                            startUpdateFlow(appUpdateInfo, activityResultLauncher)
                        }
                    }

                    // Иммедиатный апдейт уже в процессе — перезапускаем поток
                    appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS &&
                            updateType == AppUpdateType.IMMEDIATE -> {
                        // Unlike the UPDATE_AVAILABLE branch, this one ignores updateFlowStarted,
                        // so every check made while the update is in progress relaunches the flow.
                        startUpdateFlow(appUpdateInfo, activityResultLauncher)
                    }

                    // Обновление недоступно
                    appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_NOT_AVAILABLE -> {
                        // No Event is emitted here, so collectors cannot tell this case apart from
                        // the ignored states or a failed query.
                        Logger.log(tag = "UpdateManagerGoogle", message = "UPDATE_NOT_AVAILABLE")
                    }

                    // Другие состояния (UNKNOWN, DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS для FLEXIBLE и т.д.) — игнорируем
                }
            }
            .addOnFailureListener { exception ->
                Logger.log(tag = "UpdateManagerGoogle", message = "checkForUpdate error: ${exception.message}")
            }
    }

    fun completeUpdate() {
        if (!::appUpdateManager.isInitialized) {
            Logger.log(tag = "UpdateManagerGoogle", message = "completeUpdate called before init")
            return
        }
        // On success this installs the downloaded update and restarts the app. A failure is only
        // logged and emits no Event.
        appUpdateManager.completeUpdate()
            .addOnFailureListener {
                Logger.log(tag = "UpdateManagerGoogle", message = "completeUpdate error $it")
            }
    }


    fun initialize(context: Context) {
        // Repeated calls return here, so the listener is registered at most once per instance.
        if (::appUpdateManager.isInitialized) return

        // The application context is used so the manager does not hold the Activity, which this
        // ViewModel can outlive.
        appUpdateManager = AppUpdateManagerFactory.create(context.applicationContext)
        appUpdateManager.registerListener(installStateListener)
    }

    /**
     * Takes the result code from the launcher given to checkForUpdate. RESULT_OK only logs,
     * because download progress then arrives through installStateListener.
     */
    fun handleFlowResult(resultCode: Int) {
        when (resultCode) {
            RESULT_OK -> {
                Logger.log(tag = "UpdateManagerGoogle", message = "Update flow accepted")
            }

            RESULT_CANCELED -> {
                Logger.log(tag = "UpdateManagerGoogle", message = "Update flow canceled")
                _progress.value = null
            }

            // A failed flow emits the same UpdateFailed as a failed download, so collectors handle
            // both cases the same way.
            RESULT_IN_APP_UPDATE_FAILED -> {
                Logger.log(tag = "UpdateManagerGoogle", message = "Update flow failed")
                _progress.value = null
                _events.tryEmit(Event.UpdateFailed)
            }

            else -> {
                Logger.log(tag = "UpdateManagerGoogle", message = "Unknown update flow result: $resultCode")
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // This guard is needed because onCleared can run on an instance whose initialize never
        // ran.
        if (::appUpdateManager.isInitialized) {
            appUpdateManager.unregisterListener(installStateListener)
        }
    }

    private fun startUpdateFlow(
        appUpdateInfo: AppUpdateInfo,
        activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>
    ) {
        // The returned Boolean only says whether the flow could be started. The user's choice
        // arrives later through the launcher's callback.
        val started = appUpdateManager.startUpdateFlowForResult(
            appUpdateInfo,
            activityResultLauncher,
            AppUpdateOptions.defaultOptions(updateType)
        )
        if (!started) {
            Logger.log(tag = "UpdateManagerGoogle", message = "Update flow was not started")
            _progress.value = null
            _events.tryEmit(Event.UpdateFailed)
        }
    }

    companion object
}

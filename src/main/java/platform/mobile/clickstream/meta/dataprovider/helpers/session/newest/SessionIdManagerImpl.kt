package platform.mobile.clickstream.meta.dataprovider.helpers.session.newest

import java.util.concurrent.TimeUnit

import platform.mobile.clickstream.ProfileCollector
import platform.mobile.clickstream.configuration.SettingsManager
import platform.mobile.clickstream.interactor.SessionEventsCreator
import platform.mobile.clickstream.log.ClkstrLogger
import platform.mobile.clickstream.meta.dataprovider.helpers.DeviceIdProvider
import platform.mobile.clickstream.meta.listeners.AppStateListener.AppState
import platform.mobile.clickstream.utils.ApplicationUtils
import platform.mobile.clickstream.utils.TimeFormatUtils
import platform.mobile.clickstream.utils.appstate.ApplicationStateObserver

/**
 * Менеджер id сессии.
 *
 * @param appStateObserver наблюдатель за состоянием приложения - [ApplicationStateObserver]
 * @property deviceIdProvider провайдер id устройства
 * @property profileCollector сборщик свойств профиля
 * @property sessionEventsCreator обработчик событий сессии
 * @property settingsManager менеджер настроек
 */
internal class SessionIdManagerImpl(
    appStateObserver: ApplicationStateObserver,
    private val deviceIdProvider: DeviceIdProvider,
    private val profileCollector: ProfileCollector,
    private val sessionEventsCreator: SessionEventsCreator,
    private val settingsManager: SettingsManager,
) : SessionIdManager {

    companion object

    // Текущее состояние жизненного цикла приложения
    private var appState: AppState = ApplicationUtils.appState

    // Время изменения состояния жизненного цикла приложения
    private var lastStateChangeTime = TimeFormatUtils.currentTime()

    // Was an App in background
    private var wasInBackground = ApplicationUtils.isInBackground

    // Хранилище id сессии
    override var sessionId: String = generateSessionId()
        /**
         * The initializer above sets the field directly without this setter, so the first id
         * neither clears the profile nor creates a session event. Both calls run before the field
         * is assigned, so sessionId still reads the old id during them.
         */
        private set(value) {
            profileCollector.clearProfileValue(value)
            sessionEventsCreator.createSession()
            field = value
        }

    /**
     * Subscription comes after all properties are initialized, so callbacks see a valid appState
     * and sessionId.
     */
    init {
        // Подписываемся на обновления
        appStateObserver.subscribe { appState ->
            onAppStateChanged(appState)
        }
    }

    private fun generateSessionId(): String {
        return "${TimeFormatUtils.formattedTime()} ${deviceIdProvider.deviceId}"
    }

    @Synchronized
    private fun updateAppState(newAppState: AppState) {
        appState = newAppState
        lastStateChangeTime = TimeFormatUtils.currentTime()
    }

    private fun startNewSession() {
        sessionId = generateSessionId()
        wasInBackground = ApplicationUtils.isInBackground
    }

    // Обновление состояния жизненного цикла приложения
    @Synchronized
    fun onAppStateChanged(newAppState: AppState) {
        // Repeated states are ignored so lastStateChangeTime keeps marking the last real
        // transition.
        if (appState == newAppState) return

        // Taken before updateAppState resets the timestamp, so it is the time spent in the
        // previous state.
        val timeSinceLastChange = TimeFormatUtils.currentTime() - lastStateChangeTime

        // Проверяем, перешло ли приложение в FOREGROUND и прошло ли достаточно времени с предыдущего изменения состояния
        if (appState != AppState.FOREGROUND && newAppState == AppState.FOREGROUND) {
            // A process started in background gets a new session on its first move to foreground,
            // whatever the elapsed time; otherwise a new one starts only after sessionUpdateTime
            // minutes, e.g. 30 gives 1,800,000 ms.
            if (wasInBackground) {
                startNewSession()

                // если приложение было запущено в BACKGROUND, а теперь переходит в foreground, создаем новый id сессии
                ClkstrLogger.logDebug(
                    "SessionIdManager",
                    "Изменилась сессия. Приложение было запущенно в BACKGROUND и перешло в FOREGROUND"
                )
            } else if (timeSinceLastChange >= TimeUnit.MINUTES.toMillis(settingsManager.sessionUpdateTime.toLong())) {
                startNewSession()

                // если приложение вернулось в foreground после долгого нахождения в background, создаем новый id сессии
                ClkstrLogger.logDebug(
                    "SessionIdManager",
                    "Изменилась сессия. Приложение вернулось в FOREGROUND спустя более 10 минут нахождения в BACKGROUND"
                )
            }
        }

        updateAppState(newAppState)
    }
}

package ru.rustore.sdk.pushclient.provider

import android.content.Context
import com.vk.push.common.AppInfo
import com.vk.push.common.clientid.ClientIdCallback
import ru.rustore.sdk.pushclient.common.logger.DefaultLogger
import ru.rustore.sdk.pushclient.common.logger.Logger

/**
 * Базовые значения по умолчанию для параметров настройки RuStore PushClient.
 *
 * Используйте этот класс в качестве базового при создании собственной конфигурации,
 * чтобы переопределить только необходимые параметры и сохранить остальные
 * без изменений.
 *
 * Все методы возвращают безопасные дефолты и могут быть переопределены в
 * наследниках.
 */
public abstract class AbstractRuStorePushClientParams(private val context: Context) {

    /**
     * Every call builds a new DefaultLogger tagged "RuStorePushClient".
     */
    public open fun getLogger(): Logger = DefaultLogger(prefix = "RuStorePushClient")

    /**
     * Null by default: no client ID callback is supplied.
     */
    public open fun getClientIdCallback(): ClientIdCallback? = null

    /**
     * Disabled unless a subclass overrides this.
     */
    public open fun isEnabled(): Boolean = false

    /**
     * No preferred hosts or extras by default.
     */
    public open fun getPreferredHosts(): List<AppInfo>? = null

    public open fun getExtras(): Map<Any?, Any?>? = null
}

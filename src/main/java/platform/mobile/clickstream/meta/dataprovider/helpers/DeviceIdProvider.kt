package platform.mobile.clickstream.meta.dataprovider.helpers

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import platform.mobile.clickstream.log.ClkstrLogger

/**
 * Помощник для получения и кэширования идентификатора устройства Android.
 *
 *
 * Основные функции:
 *  - Получение идентификатора устройства через [Settings.Secure.ANDROID_ID].
 *  - Хеширование идентификатора с использованием SHA-256.
 *  - Кэширование идентификатора в [SharedPreferences] для повторного использования.
 */
internal class DeviceIdProvider(
    private val context: Context,
    private val deviceIdPreferences: DeviceIdPreferences
) {
    private companion object {
        private const val TAG = "DeviceIdProvider"
    }

    /**
     * Кэшированный идентификатор устройства.
     *
     *
     * Если значение не установлено, будет произведено вычисление и сохранение в SharedPreferences.
     */
    private var cachedDeviceId: String = deviceIdPreferences.getDeviceId()

    /**
     * Вычисляет идентификатор устройства:
     * 1. Получает [Settings.Secure.ANDROID_ID].
     * 2. Логирует полученное значение.
     * 3. Хеширует идентификатор с помощью [hashSha256].
     * 4. Удаляет управляющие символы и обрезает пробелы.
     *
     * @return Хешированный идентификатор устройства.
     */
    @SuppressLint("HardwareIds")
    private fun computeDeviceId(): String {
        val androidId = Settings.System.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        ClkstrLogger.logDebug(TAG, "Started androidId: $androidId")
        val hashedId = hashSha256(androidId)
        return hashedId.replace("[\\r\\n\\t]".toRegex(), "").trim()
    }

    /**
     * Вычисляет SHA-256 хеш переданной строки.
     *
     * @param input Строка, которую необходимо хешировать.
     * @return Шестнадцатеричная строка, представляющая хеш.
     */
    private fun hashSha256(input: String): String {
        val digest = MessageDigest.getInstance("SHA-256")
        // UTF-8 is fixed so the same id always hashes the same regardless of the default charset.
        digest.update(input.toByteArray(StandardCharsets.UTF_8))
        val hash = digest.digest()
        val sb = StringBuilder()
        for (b in hash) {
            // Each signed byte becomes two lowercase hex digits, so -1 gives "ff" and 10 gives
            // "0a". The result is always 64 characters.
            sb.append(String.format("%02x", b))
        }
        return sb.toString()
    }

    /**
     * Возвращает идентификатор устройства.
     *
     *
     * Если идентификатор уже закэширован, возвращается он.
     * Иначе происходит вычисление, кэширование в [SharedPreferences] и возврат значения.
     *
     * @return Идентификатор устройства (SHA-256 хеш).
     */
    fun getDeviceId(): String {
        // The unlocked check skips the lock once an id exists. The second check inside the lock
        // keeps two threads from computing and storing it twice.
        if (cachedDeviceId.isEmpty()) {
            synchronized(this) {
                if (cachedDeviceId.isEmpty()) {
                    cachedDeviceId = computeDeviceId()
                    // Persisted so later instances read it in the constructor instead of
                    // recomputing it.
                    deviceIdPreferences.setDeviceId(cachedDeviceId)
                }
            }
        }
        return cachedDeviceId
    }

}

/*
 * Builds one clickstream event: the action name, category, value and every added property key and
 * value pass through normalize and are cut to 255 characters, logging an error when a cut happens.
 * The device and network fields are internal, so only code in the same module can fill them. The
 * data getter turns the event into an AnalyticsData with a copy of the properties. Parceling
 * writes the fields in a fixed order that the Parcel constructor reads back in the same order, so
 * the two must change together.
 */
package platform.mobile.clickstream.models.data

import android.os.Parcel
import android.os.Parcelable
import platform.mobile.clickstream.log.ClkstrLogger
import platform.mobile.clickstream.models.AnalyticsProperty
import platform.mobile.clickstream.models.event.AnalyticsData
import platform.mobile.clickstream.models.event.EventType
import platform.mobile.clickstream.utils.ifNotNull
import platform.mobile.clickstream.utils.normalize

/**
 * Кликстрим событие
 */
class ClickstreamEvent(eventName: String) : Parcelable {
    /**
     * Пользовательское действие
     * Например, нажатие на кнопку "Сохранить"
     */
    val eventAction: String
    /**
     * Starts as BUSINESS from init and can be replaced by the caller or by the parcelled type.
     */
    var eventType: EventType
    /**
     * Holds at most PROPERTIES_LIMIT entries through addProperty; keys are not checked for
     * repeats, so the same key can be stored twice.
     */
    private val properties: MutableList<AnalyticsProperty>

    internal var geoLatitude: String? = null
    internal var geoLongitude: String? = null
    internal var cellularProvider: String? = null
    internal var batteryLevel: String? = null
    internal var connectionType: String? = null
    internal var internalIp: String? = null
    internal var wifiName: String? = null

    /**
     * Категория события
     * Например, "Вход в приложение"
     * Опциональный параметр
     */
    var category: String? = null
        set(category) {
            // Any assignment, null included, stores the non-null normalized result, so after a set
            // the field is never null; PROPS_CATEGORY is used only in the log message.
            field = cultivationPropertiesValue(category, PROPS_CATEGORY)
        }

    /**
     * Дополнительная информация об ивенте
     * Опциональный параметр
     */
    var value: String? = null
        set(value) {
            field = cultivationPropertiesValue(value, PROPS_VALUE)
        }

    /**
     * Runs before the body of the Parcel constructor, so the default type and the empty list exist
     * before parcel values overwrite them.
     */
    init {
        eventType = EventType.BUSINESS
        properties = ArrayList()

        // Formatted once, since the field is read-only; a 300-character name keeps its first 255
        // characters and logs an error.
        eventAction = cultivationPropertiesValue(eventName, PROPS_EVENT_ACTION)
    }

    /**
     * The read order must match writeToParcel: action, type, nine strings, then the property list;
     * a null action becomes UNKNOWN_EVENT_NAME.
     */
    constructor(parcel: Parcel) : this(parcel.readString() ?: UNKNOWN_EVENT_NAME) {
        // A type string that matches no EventType value falls back to BUSINESS.
        parcel.readString()?.ifNotNull { type ->
            eventType = EventType.values().firstOrNull { it.value == type } ?: EventType.BUSINESS
        }

        // A null string skips the block, so the field keeps its null default.
        parcel.readString()?.ifNotNull { geoLatitude = it }
        parcel.readString()?.ifNotNull { geoLongitude = it }
        parcel.readString()?.ifNotNull { cellularProvider = it }
        parcel.readString()?.ifNotNull { batteryLevel = it }
        parcel.readString()?.ifNotNull { connectionType = it }
        parcel.readString()?.ifNotNull { internalIp = it }
        parcel.readString()?.ifNotNull { wifiName = it }
        // Category and value go through their setters again; values already cut to 255 characters
        // stay within the limit.
        parcel.readString()?.ifNotNull { category = it }
        parcel.readString()?.ifNotNull { value = it }

        // Fills the existing list directly, so the 64-entry limit and key formatting are not
        // applied to parcelled properties.
        parcel.readTypedList(properties, AnalyticsProperty.CREATOR)
    }

    /**
     * Форматирование ключа
     */
    private fun cultivationPropertiesKey(key: String?) =
        key.normalize().let {
            if (it.length > MAX_PROPERTY_SIZE) {
                ClkstrLogger.instance.logError(
                    TAG,
                    "Длина ключа \"$key\" больше $MAX_PROPERTY_SIZE символов!"
                )
                // The log shows the raw key, while the stored key is the normalized one cut to 255
                // characters.
                it.substring(0, MAX_PROPERTY_SIZE)
            } else it
        }

    /**
     * Форматирование значения
     */
    private fun cultivationPropertiesValue(value: String?, key: String) =
        value.normalize().let {
            if (it.length > MAX_PROPERTY_SIZE) {
                ClkstrLogger.instance.logError(
                    TAG,
                    "Длина значения для ключа \"$key\" больше $MAX_PROPERTY_SIZE символов!"
                )
                it.substring(0, MAX_PROPERTY_SIZE)
            } else it
        }

    /**
     * Добавить дополнительные свойтва
     *
     * @param propertyMap Map<String, String> Ключ -> Значение
     */
    fun addProperties(propertyMap: Map<String, String>) {
        // Stops at the first failure and keeps what was already added; with 63 stored properties
        // and three entries, the first is added, the second fails the limit and the third is never
        // tried.
        propertyMap.entries.forEach { prop ->
            if (!addProperty(prop.key, prop.value)) {
                return
            }
        }
    }

    /**
     * Добавить дополнительное свойтво
     *
     * @param key String Ключ
     * @param value String Значение
     *
     * @return false если произошла ошибка при добавлении этого свойства
     */
    fun addProperty(key: String?, value: String?): Boolean {
        val keyFormatted = cultivationPropertiesKey(key)
        // The key is checked before the limit, so a full list with an empty key logs the empty-key
        // error.
        if (keyFormatted.isEmpty()) {
            ClkstrLogger.instance.logError(TAG, "Попытка добавить property с пустым key")
            return false
        }

        // With 64 stored properties the size check 64 >= 64 rejects the 65th.
        if (properties.size >= PROPERTIES_LIMIT) {
            ClkstrLogger.instance.logWarning(
                TAG,
                "Слишком много дополнительных свойств! Количество свойств не должно превышать $PROPERTIES_LIMIT!"
            )

            return false
        }

        // The value is formatted only after both checks pass and is logged under the formatted
        // key.
        val valFormatted = cultivationPropertiesValue(value, keyFormatted)
        properties.add(AnalyticsProperty(keyFormatted, valFormatted))

        return true
    }

    /// Dataclass extensions

    /**
     * Свериваем события
     *
     * @param other Any Другое событие Кликстрима
     *
     * @return true если совпадает
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only the exact class matches, so a subclass instance is never equal.
        if (other == null || ClickstreamEvent::class.java != other.javaClass) return false
        val that = other as ClickstreamEvent

        // eventType and wifiName are not compared, and hashCode leaves out the same two fields,
        // which keeps equal events at equal hash codes.
        return !(if (eventAction != that.eventAction) true
        else if (geoLatitude != that.geoLatitude) true
        else if (geoLongitude != that.geoLongitude) true
        else if (cellularProvider != that.cellularProvider) true
        else if (batteryLevel != that.batteryLevel) true
        else if (connectionType != that.connectionType) true
        else if (internalIp != that.internalIp) true
        else if (category != that.category) true
        else if (eventAction != that.eventAction) true
        else if (value != that.value) true
        else if (properties != that.properties) true
        else false)
    }

    /**
     * Each read builds a new object; toList copies the properties, so later addProperty calls do
     * not change an earlier result.
     */
    val data: AnalyticsData
        get() = AnalyticsData(
            eventType = eventType.value,
            geoLatitude = geoLatitude,
            geoLongitude = geoLongitude,
            cellularProvider = cellularProvider,
            batteryLevel = batteryLevel,
            connectionType = connectionType,
            internalIp = internalIp,
            wifiName = wifiName,
            properties = properties.toList(),
            category = category,
            eventAction = eventAction,
            value = value
        )

    /**
     * Combines fields in order with multiplier 31, with 0 standing for a null field.
     */
    override fun hashCode(): Int {
        var result = eventAction.hashCode()
        result = 31 * result + (geoLatitude?.hashCode() ?: 0)
        result = 31 * result + (geoLongitude?.hashCode() ?: 0)
        result = 31 * result + (cellularProvider?.hashCode() ?: 0)
        result = 31 * result + (batteryLevel?.hashCode() ?: 0)
        result = 31 * result + (connectionType?.hashCode() ?: 0)
        result = 31 * result + (internalIp?.hashCode() ?: 0)
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + properties.hashCode()
        return result
    }

    override fun toString(): String {
        // Leaves out eventType and wifiName, the same fields equals ignores.
        return "ClickstreamEvent{eventAction=${eventAction}, geoLatitude=${geoLatitude}, geoLongitude=${geoLongitude}, cellularProvider=${cellularProvider}, batteryLevel=${batteryLevel}, connectionType=${connectionType}, internalIp=${internalIp}, category=${category}, value=${value}, properties=${properties}}"
    }

    companion object CREATOR : Parcelable.Creator<ClickstreamEvent> {
        private const val TAG = "ClickstreamEvent"

        /**
         * Caps every formatted key and value, the event action, category and value included.
         */
        private const val MAX_PROPERTY_SIZE = 255
        private const val PROPERTIES_LIMIT = 64
        private const val UNKNOWN_EVENT_NAME = "unknown event name"

        /**
         * These names appear only in log messages, never in the stored data.
         */
        private const val PROPS_EVENT_ACTION = "eventAction"
        private const val PROPS_CATEGORY = "eventCategory"
        private const val PROPS_VALUE = "value"

        override fun createFromParcel(parcel: Parcel): ClickstreamEvent {
            return ClickstreamEvent(parcel)
        }

        override fun newArray(size: Int): Array<ClickstreamEvent?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        // Zero says the parcel holds no file descriptors.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(eventAction)
        parcel.writeString(eventType.value)
        parcel.writeString(geoLatitude)
        parcel.writeString(geoLongitude)
        parcel.writeString(cellularProvider)
        parcel.writeString(batteryLevel)
        parcel.writeString(connectionType)
        parcel.writeString(internalIp)
        parcel.writeString(wifiName)
        parcel.writeString(category)
        parcel.writeString(value)
        // Written last, matching the readTypedList call that ends the Parcel constructor.
        parcel.writeTypedList(properties)
    }
}

/*
 * Reads the battery charge level from BatteryManager and returns it as text, or "" when no reading
 * is possible.
 */
package platform.mobile.clickstream.meta.dataprovider.helpers

import android.content.Context
import android.os.BatteryManager

internal class BatteryProvider(context: Context) {
    /**
     * A failed lookup or cast leaves this null, which getBatteryLevel treats as no reading.
     */
    private val batteryManager: BatteryManager? = try {
        context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
    } catch (e: Exception) {
        null
    }

    fun getBatteryLevel(): String {
        return try {
            val level = batteryManager?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
            // A negative property value is treated as unsupported and yields "".
            if (level == null || level < 0) {
                ""
            } else {
                level.toString()
            }
        } catch (e: Exception) {
            ""
        }
    }

    private companion object {

    }
}

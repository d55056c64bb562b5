/*
 * Lists every sensor the SensorManager reports, keyed by name, vendor and version, with type,
 * maximum range, resolution and power as the value. It returns an empty map when no SensorManager
 * is available.
 */
package platform.mobile.clickstream.meta.dataprovider.helpers.staticid.uniqueidentifier.impl

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import platform.mobile.clickstream.meta.dataprovider.helpers.staticid.uniqueidentifier.api.ParamsProvider

class SensorsProviderImpl(private val context: Context) : ParamsProvider {

    override fun getParams(): Map<String, String> {
        val sensorManager =
            context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager ?: return emptyMap()

        // Sensors that share name, vendor and version share one key, and associate keeps the
        // values of the last such sensor.
        return sensorManager.getSensorList(Sensor.TYPE_ALL).associate { sensor ->
            "${sensor.name}|${sensor.vendor}|${sensor.version}" to "${sensor.type}|${sensor.maximumRange}|${sensor.resolution}|${sensor.power}"
        }
    }

    private companion object
}

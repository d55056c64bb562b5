/*
 * Contract for saving and reading back one device static ID string.
 */
package platform.mobile.clickstream.meta.dataprovider.helpers.staticid

internal interface DeviceStaticIdProviderPreferences {

    fun saveDeviceStaticId(newDeviceStaticId: String)

    fun getDeviceStaticId(): String
}

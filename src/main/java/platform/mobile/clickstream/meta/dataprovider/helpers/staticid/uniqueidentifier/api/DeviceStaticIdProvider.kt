package platform.mobile.clickstream.meta.dataprovider.helpers.staticid.uniqueidentifier.api

/**
 * Contract for deriving a device static ID string from device data.
 */
interface DeviceStaticIdProvider {

    fun computeStaticId(): String
}

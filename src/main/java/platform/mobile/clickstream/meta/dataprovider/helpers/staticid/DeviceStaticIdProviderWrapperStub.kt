package platform.mobile.clickstream.meta.dataprovider.helpers.staticid

/**
 * Always returns an empty static ID, without touching preferences or device data.
 */
internal class DeviceStaticIdProviderWrapperStub : DeviceStaticIdProviderWrapper {
    override fun getStaticId(): String = ""
}

package platform.mobile.clickstream.meta.dataprovider.helpers.staticid.uniqueidentifier.api

/**
 * Contract for supplying named device attributes as string key-value pairs.
 */
interface ParamsProvider {

    fun getParams(): Map<String, String>
}

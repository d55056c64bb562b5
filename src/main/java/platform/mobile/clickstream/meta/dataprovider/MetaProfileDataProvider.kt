package platform.mobile.clickstream.meta.dataprovider

/**
 * Interface for providing metadata used in profile.
 */
fun interface MetaProfileDataProvider {

    /**
     * Retrieves meta profile data.
     * @return A map containing metadata information.
     */
    fun getData(): Map<String, Any>?

}

/*
 * Declares the profile operations that Clickstream exposes through profileCollector: setting a
 * hashed login id, clearing one key, and setting many profile fields in one call.
 */
package platform.mobile.clickstream

interface ProfileCollector {

    fun setHashUserLoginId(paramValue: String, persistent: Boolean = false)

    fun clearProfileValue(key: String)

    /**
     * Every parameter has a default, so callers name only the fields they set. Strings default to
     * null and flags default to false.
     */
    fun setNewProfileValue(
        internalUserId: String? = null,
        bankingUserId: String? = null,
        appVersionNumber: String? = null,
        isRedColor: Boolean = false,
        locality: String? = null,
        userCity: String? = null,
        locationOnce: String? = null,
        locationAlways: String? = null,
        payClientType: String? = null,
        userEmail: String? = null,
        userPhoneNumber: String? = null,
        isInAppUser: Boolean = false,
        userSegment: String? = null,
        authorized:  Boolean = false,
        clientCategory:  String? = null,
        blockCategory:  Boolean = false
    )

}

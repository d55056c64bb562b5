/*
 * Supplies the preferences file name and the user UUID key through getters on the companion.
 */
package ru.mirefen.appatomopenpart.utils.sharedPreference

class SharedPreferenceKeys {

    companion object {

        private val preferenceName = "PronurPreference"
        private var userUuidKey = "USER_UUID"

        fun getPreferenceName(): String = preferenceName

        fun getUserUuidKey(): String = userUuidKey

    }
}

/*
 * Serializable holder for a nullable token string, with a shared placeholder value.
 */
package ru.mirefen.mobile.appatomnew.data.models

import kotlinx.serialization.Serializable

@Serializable
data class AuthToken(
    val token: String?
) {
    companion object {
        private const val EMPTY: String = ""
        /**
         * Returns the private EMPTY constant, not the token of any instance.
         */
        fun getEmptyToken(): String {
            return EMPTY
        }
    }
}

/*
 * Empty holder class whose companion object declares no members.
 */
package zaltafen.sdk.auth.pkce

class PkceUtils {
    companion object
}

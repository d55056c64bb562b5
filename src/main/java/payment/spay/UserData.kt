/*
 * Holds a user's display name, icon drawable resource, phone and optional email.
 */
package payment.spay

import androidx.annotation.DrawableRes

internal data class UserData(
    val name: DisplayName,
    @DrawableRes val icon: Int,
    val phone: String?,
    val email: String? = null,
)

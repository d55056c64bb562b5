/*
 * Builds NavDirections for the profile screen's two navigation targets. The private constructor
 * leaves only the companion factory functions usable.
 */
package ru.mirefen.mobile.appatomnew.presentation.profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.mirefen.mobile.R

class ProfileFragmentDirections private constructor() {
    companion object {
        fun getNavigationAction(): NavDirections = ActionOnlyNavDirections(R.id.navigation_dashboard)

        fun actionProfileToExtraSettings(): NavDirections =
            ActionOnlyNavDirections(R.id.action_profile_to_extra_settings)
    }
}

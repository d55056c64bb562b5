/*
 * Builds the navigation requests for moves away from the login screen: each nested private data
 * class pairs a navigation action id with typed arguments, and it builds those arguments into a
 * fresh Bundle whenever `arguments` is read. Callers go only through the companion factory
 * functions. The argument-free moves use the library's `ActionOnlyNavDirections`. The others
 * return one of the private classes typed as `NavDirections`.
 */
package ru.mirefen.mobile.appatomnew.presentation.login

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.mirefen.mobile.R

/**
 * The private constructor means this class is never created; only its companion object and nested
 * types are used.
 */
public class LoginFragmentDirections private constructor() {
  private data class ActionLoginFragmentToBindLsFragment(
    public val navigateFrom: String,
    public val ereceipt: Boolean
  ) : NavDirections {
    /**
     * `NavController` looks up the action by this id in the navigation graph, and the action
     * decides the destination.
     */
    public override val actionId: Int = R.id.action_loginFragment_to_bindLsFragment

    /**
     * A new Bundle is built on every read, so changes to a returned Bundle are not seen by later
     * reads. The keys are the argument names the destination expects.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("navigateFrom", this.navigateFrom)
        result.putBoolean("ereceipt", this.ereceipt)
        return result
      }
  }

  private data class ActionLoginFragmentToLsListFragment(
    public val navigateFrom: String,
    public val ereceipt: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.action_loginFragment_to_lsListFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("navigateFrom", this.navigateFrom)
        result.putBoolean("ereceipt", this.ereceipt)
        return result
      }
  }

  /**
   * Only `auth` is required; the five banner and text fields default to null for calls that leave
   * them out.
   */
  private data class ActionLoginFragmentToSupportFragment(
    public val auth: String,
    public val bannerAccountNumber: String? = null,
    public val initialSupportText: String? = null,
    public val bannerId: String? = null,
    public val bannerTheme: String? = null,
    public val bannerThemeId: String? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_loginFragment_to_supportFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null optional is still written under its key as a null String, so the key exists even
        // when no value was given.
        result.putString("bannerAccountNumber", this.bannerAccountNumber)
        result.putString("initialSupportText", this.initialSupportText)
        result.putString("bannerId", this.bannerId)
        result.putString("bannerTheme", this.bannerTheme)
        result.putString("bannerThemeId", this.bannerThemeId)
        result.putString("auth", this.auth)
        return result
      }
  }

  public companion object {
    public fun actionLoginFragmentToNotificationsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_notificationsFragment)

    public fun actionLoginFragmentToNewsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_newsFragment)

    public fun actionLoginFragmentToBindLsFragment(navigateFrom: String, ereceipt: Boolean):
        NavDirections = ActionLoginFragmentToBindLsFragment(navigateFrom, ereceipt)

    /**
     * Default arguments mirror the data class, so a call such as
     * `actionLoginFragmentToSupportFragment("x")` yields directions whose Bundle has auth "x" and
     * the other five keys set to null.
     */
    public fun actionLoginFragmentToSupportFragment(
      auth: String,
      bannerAccountNumber: String? = null,
      initialSupportText: String? = null,
      bannerId: String? = null,
      bannerTheme: String? = null,
      bannerThemeId: String? = null,
    ): NavDirections = ActionLoginFragmentToSupportFragment(auth, bannerAccountNumber,
        initialSupportText, bannerId, bannerTheme, bannerThemeId)
  }
}

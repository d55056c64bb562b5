/*
 * Builds the navigation action from the account list screen to the bind screen, packing the origin
 * string under "navigateFrom" and the receipt flag under "ereceipt" in a new Bundle.
 */
package ru.mirefen.mobile.appatomnew.presentation.signup

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.mirefen.mobile.R

class LsListFragmentDirections private constructor() {
  private data class ActionLsListFragmentToBindLsFragment(
    val navigateFrom: String,
    val ereceipt: Boolean
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_lsListFragment_to_bindLsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("navigateFrom", this.navigateFrom)
        result.putBoolean("ereceipt", this.ereceipt)
        return result
      }
  }

  companion object {
    /**
     * Callers get only the NavDirections interface, and because the hidden class is a data class,
     * two directions with equal arguments compare equal.
     */
    fun actionToBindLsFragment(navigateFrom: String, ereceipt: Boolean):
        NavDirections = ActionLsListFragmentToBindLsFragment(navigateFrom, ereceipt)
  }
}

/*
 * Describes the navigation action to lsListFragment by its action id, packing navigateFrom and
 * ereceipt into a Bundle under the same keys that BindLsFragmentArgs.fromBundle reads.
 */
package ru.mirefen.mobile.appatomnew.presentation.bindaccount

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.mirefen.mobile.R

class BindLsFragmentDirections private constructor() {
  private data class ActionBindLsFragmentToLsListFragment(
    private val navigateFrom: String,
    private val ereceipt: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_bindLsFragment_to_lsListFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("navigateFrom", this.navigateFrom)
        result.putBoolean("ereceipt", this.ereceipt)
        return result
      }
  }

  companion object
}

/*
 * Navigation directions for this screen, with one action to the bind screen whose arguments bundle
 * carries navigateFrom and ereceipt, which defaults to false. The bundle is rebuilt on every read.
 */
package ru.mirefen.mobile.appatomnew.presentation.newcredentials

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.mirefen.mobile.R

class NewCredentialsFragmentDirections private constructor() {
  private data class ActionNewCredentialsFragmentToBindLsFragment(
    public val navigateFrom: String,
    public val ereceipt: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_newCredentialsFragment_to_bindLsFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("navigateFrom", this.navigateFrom)
        result.putBoolean("ereceipt", this.ereceipt)
        return result
      }
  }

  public companion object
}

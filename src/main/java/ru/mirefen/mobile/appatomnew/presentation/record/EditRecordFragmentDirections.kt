/*
 * Supplies the one navigation action from this screen to the record history destination, as a
 * NavDirections that carries only the action id and no arguments.
 */
package ru.mirefen.mobile.appatomnew.presentation.record

import androidx.annotation.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.mirefen.mobile.appatomnew.R

class EditRecordFragmentDirections private constructor() {
  companion object {
    @CheckResult
    fun actionEditRecordFragmentToRecordHistoryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_editRecordFragment_to_recordHistoryFragment)
  }
}

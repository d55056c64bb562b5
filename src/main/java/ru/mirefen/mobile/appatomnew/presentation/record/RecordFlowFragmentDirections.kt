/*
 * Builds the navigation actions available from the record flow screen. The edit action carries a
 * record history item and a branch. These are packed into a Bundle under fixed keys only when
 * arguments is read. The other action carries no arguments.
 */
package ru.mirefen.mobile.appatomnew.presentation.record

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.mirefen.mobile.appatomnew.R
import ru.mirefen.mobile.appatomnew.domain.entity.BranchData
import ru.mirefen.mobile.appatomnew.domain.entity.RecordHistoryItem

/**
 * With a private constructor, the companion factories are the only way to get directions.
 */
class RecordFlowFragmentDirections private constructor() {
  private data class ActionRecordFlowFragmentToEditRecordFragment(
    private val recordHistoryItem: RecordHistoryItem,
    private val branchData: BranchData,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_recordFlowFragment_to_editRecordFragment

    /**
     * Builds a new Bundle on each read. Each value is stored as Parcelable if its class implements
     * that interface, otherwise as Serializable.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(RecordHistoryItem::class.java)) {
          result.putParcelable("recordHistoryItem", this.recordHistoryItem as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RecordHistoryItem::class.java)) {
          result.putSerializable("recordHistoryItem", this.recordHistoryItem as
              Serializable)
        } else {
          // The type check happens while the Bundle is built, so an unsupported type still
          // constructs the action and fails only when arguments is read.
          throw UnsupportedOperationException(RecordHistoryItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(BranchData::class.java)) {
          result.putParcelable("branchData", this.branchData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BranchData::class.java)) {
          result.putSerializable("branchData", this.branchData as Serializable)
        } else {
          throw UnsupportedOperationException(BranchData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * Returns the data-class action, so two actions with an equal item and an equal branch compare
     * equal.
     */
    fun actionRecordFlowFragmentToEditRecordFragment(recordHistoryItem: RecordHistoryItem,
        branchData: BranchData): NavDirections =
        ActionRecordFlowFragmentToEditRecordFragment(recordHistoryItem, branchData)

    /**
     * Navigates by action id alone and carries an empty argument set.
     */
    fun actionOnlyNavigation(): NavDirections = ActionOnlyNavDirections(R.id.action_only_navigation)
  }
}

/*
 * Builds the navigation action from the branch list to the record flow and packs the chosen branch
 * into a Bundle.
 */
package ru.mirefen.mobile.appatomnew.presentation.record

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.mirefen.mobile.R

class RecordBranchesListFragmentDirections private constructor() {
    private data class ActionRecordBranchFragmentToRecordFlowFragment(
        val branchId: String,
        val branchName: String,
        val branchAddress: String
    ) : NavDirections {
        override val actionId = R.id.action_recordBranchFragment_to_recordFlowFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The record flow screen must read these exact keys: branchId, branchName and
                // branchAddress. Each read of arguments builds a fresh Bundle.
                result.putString("branchId", this.branchId)
                result.putString("branchName", this.branchName)
                result.putString("branchAddress", this.branchAddress)
                return result
            }
    }

    companion object {
        /**
         * This is the only way to get the action, because both the outer constructor and the
         * action class are private.
         */
        fun actionToRecordFlow(
            branchId: String,
            branchName: String,
            branchAddress: String
        ): NavDirections =
            ActionRecordBranchFragmentToRecordFlowFragment(branchId, branchName, branchAddress)
    }
}

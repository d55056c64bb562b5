/*
 * Builds the navigation action from the branch workload screen to the record flow screen. It
 * carries the branch's id, name and address as string arguments. The constructor and the action
 * class are private, so callers get only a NavDirections, through actionToRecordFlow.
 */
package ru.mirefen.mobile.appatomnew.presentation.schedule

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.mirefen.mobile.appatomnew.R

class BranchWorkloadFragmentDirections private constructor() {
    private data class ActionBranchWorkloadFragmentToRecordFlowFragment(
        val branchId: String,
        val branchName: String,
        val branchAddress: String
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_branchWorkloadFragment_to_record_flow_fragment

        /**
         * A new Bundle is built on each access. Its keys are the same strings that
         * BranchWorkloadFragmentArgs.fromBundle looks up.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("branchId", this.branchId)
                result.putString("branchName", this.branchName)
                result.putString("branchAddress", this.branchAddress)
                return result
            }
    }

    companion object {
        fun actionToRecordFlow(
            branchId: String,
            branchName: String,
            branchAddress: String
        ): NavDirections = ActionBranchWorkloadFragmentToRecordFlowFragment(
            branchId,
            branchName,
            branchAddress
        )
    }
}

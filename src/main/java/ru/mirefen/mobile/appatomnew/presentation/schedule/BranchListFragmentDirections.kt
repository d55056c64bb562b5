/*
 * Builds the navigation action from the branch list to the branch workload screen. The action
 * carries three string arguments. The companion factory is the only way to create the action, and
 * the action puts each value into the argument Bundle under a fixed key.
 */
package ru.mirefen.mobile.appatomnew.presentation.schedule

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.mirefen.mobile.R

class BranchListFragmentDirections private constructor() {
    private data class ActionBranchListFragmentToBranchWorkloadFragment(
        private val branchId: String,
        private val branchName: String,
        private val branchAddress: String,
    ) : NavDirections {
        /**
         * Refers to the action defined in the app's navigation graph.
         */
        override val actionId: Int = R.id.action_branchListFragment_to_branchWorkloadFragment

        /**
         * A new Bundle is built on each read, and its keys must match the argument names declared
         * for the destination.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("branchId", this@ActionBranchListFragmentToBranchWorkloadFragment.branchId)
                putString(
                    "branchName",
                    this@ActionBranchListFragmentToBranchWorkloadFragment.branchName,
                )
                putString(
                    "branchAddress",
                    this@ActionBranchListFragmentToBranchWorkloadFragment.branchAddress,
                )
            }
    }

    companion object {
        /**
         * Argument order is id, name, address, which matches the order of the call in
         * BranchListFragment.navigateToWorkload.
         */
        fun actionToBranchWorkload(
            branchId: String,
            branchName: String,
            branchAddress: String,
        ): NavDirections = ActionBranchListFragmentToBranchWorkloadFragment(
            branchId,
            branchName,
            branchAddress,
        )
    }
}

package ru.mirefen.mobile.appatomnew.presentation.schedule

/**
 * The branch list screen asks for the branches once its view is ready.
 */
interface IBranchListView {
    fun loadBranches()
}

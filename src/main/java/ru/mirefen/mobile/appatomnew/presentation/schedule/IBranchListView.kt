package ru.mirefen.mobile.appatomnew.presentation.schedule

/**
 * Declares no members, so implementing it requires nothing.
 */
interface IBranchListView {
}

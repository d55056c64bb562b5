/*
 * Cancels SDK auth by dispatching CancelAction to the view model's reducer, cast to
 * SPaySdkReducer.
 */
package payment.spay

internal fun cancelSdkAuth(logoutViewModel: LogoutViewModel) {
    (logoutViewModel.sPaySdkReducer3 as SPaySdkReducer).dispatch(CancelAction)
}

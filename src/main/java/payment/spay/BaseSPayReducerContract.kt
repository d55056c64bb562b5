/*
 * Keeps the SPaySdkReducer given to the constructor as the reducer property and also passes it to
 * BaseSPayViewModel.
 */
package payment.spay

internal abstract class BaseSPayReducerContract(
    analyticsFacade: AnalyticsFacade,
    sPayDataContract: SPayDataContract,
    sPaySdkReducer: SPaySdkReducer,
) : BaseSPayViewModel(analyticsFacade, sPayDataContract, sPaySdkReducer) {
    override val reducer: SPaySdkReducer = sPaySdkReducer
}

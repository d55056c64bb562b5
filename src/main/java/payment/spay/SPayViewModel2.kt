/*
 * View model that only passes its analytics, data contract and reducer to BaseSPayReducerContract.
 */
package payment.spay

class SPayViewModel2(
    analyticsFacade: AnalyticsFacade,
    sPayDataContract: SPayDataContract,
    sPaySdkReducer: SPaySdkReducer
) : BaseSPayReducerContract(analyticsFacade, sPayDataContract, sPaySdkReducer)

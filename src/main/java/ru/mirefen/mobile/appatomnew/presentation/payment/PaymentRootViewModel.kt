/*
 * View model for the payment root screen with an injectable constructor and no state of its own.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.common.BaseViewModel

class PaymentRootViewModel @Inject constructor() : BaseViewModel(), PaymentRootView

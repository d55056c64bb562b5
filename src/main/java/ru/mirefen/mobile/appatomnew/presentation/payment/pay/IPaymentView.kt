package ru.mirefen.mobile.appatomnew.presentation.payment.pay

/**
 * Marker interface with no members.
 */
interface IPaymentView

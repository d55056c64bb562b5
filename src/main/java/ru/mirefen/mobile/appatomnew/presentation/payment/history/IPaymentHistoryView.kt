package ru.mirefen.mobile.appatomnew.presentation.payment.history

/**
 * Declares no members, so implementing it adds no required methods.
 */
interface IPaymentHistoryView

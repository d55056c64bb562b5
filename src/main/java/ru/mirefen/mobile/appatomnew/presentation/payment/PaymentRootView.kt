/*
 * Empty marker interface implemented by the payment root view model.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment

interface PaymentRootView

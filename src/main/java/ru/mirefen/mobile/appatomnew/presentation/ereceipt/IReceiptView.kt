/*
 * Empty interface with no members, for the receipt view.
 */
package ru.mirefen.mobile.appatomnew.presentation.ereceipt

interface IReceiptView {
}

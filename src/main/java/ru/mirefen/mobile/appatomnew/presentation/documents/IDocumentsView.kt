/*
 * Declares IDocumentsView as an interface with no members, so implementing it requires nothing.
 */
package ru.mirefen.mobile.appatomnew.presentation.documents

interface IDocumentsView {


}

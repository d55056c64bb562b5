/*
 * Marker interface with no members, implemented by FaqViewModel.
 */
package ru.mirefen.mobile.appatomnew.presentation.faq

interface IFaqView {
}

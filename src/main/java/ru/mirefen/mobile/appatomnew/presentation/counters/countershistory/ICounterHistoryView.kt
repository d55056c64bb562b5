/*
 * Declares an interface with no members, so implementing it requires nothing.
 */
package ru.mirefen.mobile.appatomnew.presentation.counters.countershistory

interface ICounterHistoryView {

}

package ru.mirefen.mobile.appatomnew.presentation.counters.countersvalue

/**
 * Declares no members, so implementing it adds no obligations.
 */
interface ICounterValueView {
}

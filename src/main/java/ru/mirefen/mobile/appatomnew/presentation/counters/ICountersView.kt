/*
 * Declares an empty marker interface, with no members, that CountersViewModel implements.
 */
package ru.mirefen.mobile.appatomnew.presentation.counters

interface ICountersView

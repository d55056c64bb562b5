/*
 * Declares an empty interface for the polls screen view.
 */
package ru.mirefen.mobile.appatomnew.presentation.polls

interface IPollsView

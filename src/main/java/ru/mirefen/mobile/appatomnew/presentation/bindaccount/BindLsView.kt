package ru.mirefen.mobile.appatomnew.presentation.bindaccount

/**
 * Marker interface with no members.
 */
interface BindLsView

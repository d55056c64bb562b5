package ru.mirefen.mobile.appatomnew.presentation.signup

/**
 * Declares no members, so implementing it adds no required methods.
 */
interface SignupView

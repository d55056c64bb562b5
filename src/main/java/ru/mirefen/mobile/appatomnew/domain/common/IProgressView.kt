/*
 * Marker interface with no members, implemented by BaseViewModel.
 */
package ru.mirefen.mobile.appatomnew.domain.common

interface IProgressView

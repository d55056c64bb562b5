/*
 * Marker interface with no members, implemented by BaseFragment.
 */
package ru.mirefen.mobile.appatomnew.domain.common

interface BaseView

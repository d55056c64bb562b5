/*
 * Declares an empty interface with no members, which SupportViewModel implements.
 */
package ru.mirefen.mobile.appatomnew.presentation.support

interface ISupportView {}

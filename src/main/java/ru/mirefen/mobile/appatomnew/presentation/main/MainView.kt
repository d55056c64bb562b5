/*
 * Declares an empty interface with no members, imposing nothing on implementers.
 */
package ru.mirefen.mobile.appatomnew.presentation.main

interface MainView {
}

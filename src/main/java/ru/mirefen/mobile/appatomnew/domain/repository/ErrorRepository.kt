/*
 * Declares one hook, showBaseError, which takes no data and returns nothing, plus an empty
 * companion object.
 */
package ru.mirefen.mobile.appatomnew.domain.repository

interface ErrorRepository {
    fun showBaseError()

    companion object
}

/*
 * ViewModel holding a private, initially empty list of Permission entries.
 */
package ru.mirefen.mobile.appatomnew.presentation

import androidx.lifecycle.ViewModel

class PermissionsViewModel() : ViewModel() {
    private val permissions = mutableListOf<Permission>()
}

/*
 * Runs the selected-item check on Dispatchers.Default, off the caller's thread.
 */
package ru.mirefen.mobile.appatomnew.presentation.signup

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SignupViewModel.checkSelectedItemsInBackground() {
    withContext(Dispatchers.Default) {
        checkSelectedItemsInner()
    }
}

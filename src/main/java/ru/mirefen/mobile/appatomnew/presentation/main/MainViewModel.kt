/*
 * Holds an empty ViewModel whose no-argument constructor is marked for injection.
 */
package ru.mirefen.mobile.appatomnew.presentation.main

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class MainViewModel @Inject constructor() : ViewModel() {

}

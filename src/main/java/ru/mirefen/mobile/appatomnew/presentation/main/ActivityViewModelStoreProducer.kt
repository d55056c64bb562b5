/*
 * Supplies the host activity's view model store, so view models kept there outlive this fragment.
 */
package ru.mirefen.mobile.appatomnew.presentation.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class ActivityViewModelStoreProducer(private val fragment: Fragment) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}

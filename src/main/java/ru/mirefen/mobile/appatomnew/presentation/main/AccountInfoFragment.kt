package ru.mirefen.mobile.appatomnew.presentation.main

import android.content.Context
import androidx.fragment.app.Fragment
import javax.inject.Inject
import ru.mirefen.mobile.App
import ru.mirefen.mobile.appatomnew.presentation.ViewModelFactory

/**
 * One page of [AccountsPagerAdapter]. The view model factory is injected before super.onAttach,
 * as on the other screens.
 */
class AccountInfoFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override fun onAttach(context: Context) {
        (requireActivity().application as App).component.injectAccountInfoFragment(this)
        super.onAttach(context)
    }

    companion object {
        fun newInstance(): AccountInfoFragment = AccountInfoFragment()
    }
}

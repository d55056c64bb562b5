package ru.mirefen.mobile.appatomnew.presentation.main

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class AccountsPagerAdapter : FragmentStateAdapter(null, null) {

    private var itemCount: Int = 0

    /**
     * Every page gets a new AccountInfoFragment with no position passed in.
     */
    override fun createFragment(position: Int): Fragment {
        return AccountInfoFragment.newInstance()
    }

    override fun getItemCount(): Int = itemCount
}

/*
 * Feeds a ViewPager2 with AccountInfoFragment pages, each built by newInstance() with no position
 * argument. The page count comes from a private field that starts at zero.
 */
package ru.mirefen.mobile.appatomnew.presentation.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class AccountsPagerAdapter(fm: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fm, lifecycle) {

    private var itemCount: Int = 0

    override fun createFragment(position: Int): Fragment {
        return AccountInfoFragment.newInstance()
    }

    override fun getItemCount(): Int = itemCount
}

/*
 * Opens the launcher's auth activity and navigates its NavHostFragment straight to the onboarding
 * destination. It then checks that the pager's inner RecyclerView holds one page as tall as the
 * list itself. Tapping closeView must return navigation to loginFragment. The SignedInBackend is
 * held only so it can be stopped after the test.
 */
package ru.mirefen.mobile.appatomnew.presentation.onboarding

import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.presentation.AuthRootActivity
import ru.mirefen.mobile.appatomnew.presentation.SignedInBackend
import ru.mirefen.mobile.appatomnew.presentation.SignedInBackend.Companion.awaitMain
import ru.mirefen.mobile.appatomnew.presentation.SignedInBackend.Companion.tap

/** The onboarding screen in the launcher's auth graph: a full page, closed by its cross. */
@RunWith(RobolectricTestRunner::class)
class OnboardingHolderFragmentTest {

    private val backend = SignedInBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun onboardingShowsAFullPageThatClosesBackToLogin() {
        val activity = Robolectric.buildActivity(AuthRootActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        // nothing in the app navigates to it: its destination in the auth graph is opened directly
        host.navController.navigate(R.id.onboardingHolderFragment)
        // The views are looked up again on each call because the pager may not exist or be laid
        // out yet; the result is null until then.
        val pages = { activity.findViewById<ViewPager2>(R.id.pager)?.getChildAt(0) as RecyclerView? }
        awaitMain { pages()?.childCount == 1 }
        // Equal heights mean the single page fills the whole pager.
        assertEquals(pages()!!.height, pages()!!.getChildAt(0).height)
        tap(activity.findViewById(R.id.closeView))
        awaitMain { host.navController.currentDestination!!.id == R.id.loginFragment }
    }
}

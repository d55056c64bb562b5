package ru.mirefen.mobile.appatomnew.presentation.main

import android.app.Application
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigator
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.mirefen.mobile.R

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainGraphTest {

    @Test
    fun everyMainScreenDirectionReachesItsScreen() {
        val controller = NavController(ApplicationProvider.getApplicationContext())
        // Fragments are not created here: only the graph's destinations and actions are checked.
        controller.navigatorProvider.addNavigator("fragment", object : Navigator<NavDestination>() {
            override fun createDestination() = NavDestination(this)
        })
        controller.setGraph(R.xml.main_graph)

        val expected = mapOf(
            MainScreenFragmentDirections.toLsListFragment("from_main", true) to R.id.lsListFragment,
            MainScreenFragmentDirections.toBindLsFragment("from_main", true) to R.id.bindLsFragment,
            MainScreenFragmentDirections.toSupportFragment("") to R.id.supportFragment,
            MainScreenFragmentDirections.toReceiptFragment("100") to R.id.receiptFragment,
            MainScreenFragmentDirections.toPaymentRootFragment("Дом", "100", "", "") to R.id.paymentRootFragment,
            MainScreenFragmentDirections.toCounterFragment("100") to R.id.counterFragment,
            MainScreenFragmentDirections.toDocumentsFragment() to R.id.documentsFragment,
            MainScreenFragmentDirections.toFaqFragment() to R.id.faqFragment,
            MainScreenFragmentDirections.toPointsFragment() to R.id.pointsFragment,
            MainScreenFragmentDirections.toPollFragment() to R.id.pollFragment,
            MainScreenFragmentDirections.toProfileFragment() to R.id.profileFragment,
            MainScreenFragmentDirections.toRecordFragment() to R.id.recordBranchFragment,
        )
        expected.forEach { (direction, screen) ->
            assertEquals(R.id.nav_account, controller.currentDestination?.id)
            controller.navigate(direction)
            assertEquals(screen, controller.currentDestination?.id)
            direction.arguments.getString("accountNumber")?.let {
                assertEquals(it, controller.currentBackStackEntry?.arguments?.getString("accountNumber"))
            }
            controller.popBackStack()
        }
    }
}

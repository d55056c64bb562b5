/*
 * Inflates the auth navigation graph from resources, with no activity or fragment manager. It
 * checks that every generated Directions action the screens use is defined on the expected source
 * node and leads to the expected destination. It also checks that the receivers' Args classes read
 * back the values their senders put in the bundle. A minimal navigator registered under the name
 * "fragment" lets NavInflater create plain destinations for the graph's fragment entries.
 */
package ru.mirefen.mobile.appatomnew.presentation

import android.app.Application
import androidx.navigation.NavDestination
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.presentation.codeconfirmation.CodeConfirmationFragmentDirections
import ru.mirefen.mobile.appatomnew.presentation.login.LoginFragmentDirections
import ru.mirefen.mobile.appatomnew.presentation.newcredentials.NewCredentialsFragmentArgs
import ru.mirefen.mobile.appatomnew.presentation.passwordforgot.PasswordForgotFragmentDirections
import ru.mirefen.mobile.appatomnew.presentation.signup.LsListFragmentDirections
import ru.mirefen.mobile.appatomnew.presentation.signup.SignupCodeFragmentEmailDirections
import ru.mirefen.mobile.appatomnew.presentation.signup.SignupCodeFragmentSmsArgs
import ru.mirefen.mobile.appatomnew.presentation.signup.SignupCodeFragmentSmsDirections
import ru.mirefen.mobile.appatomnew.presentation.signup.SignupEmailFragmentDirections
import ru.mirefen.mobile.appatomnew.presentation.signup.SignupPasswordFragmentDirections

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthNavGraphTest {

    /**
     * The name must match the fragment tag in the graph XML. Without a navigator of that name,
     * inflation throws.
     */
    @Navigator.Name("fragment")
    private class PlainNavigator : Navigator<NavDestination>() {
        /**
         * Only destinations are needed, since nothing here navigates; the base class supplies the
         * rest.
         */
        override fun createDestination() = NavDestination(this)
    }

    /**
     * NavGraphNavigator handles the navigation root and any nested graphs. Both navigators must be
     * added before inflate runs.
     */
    private val graph: NavGraph = NavInflater(
        ApplicationProvider.getApplicationContext(),
        NavigatorProvider().apply {
            addNavigator(NavGraphNavigator(this))
            addNavigator(PlainNavigator())
        }
    ).inflate(R.xml.nav_auth)

    /**
     * Looks the action up on the source node, where getAction also searches the parent graphs, and
     * returns its destination id. A !! fails the test when the node or the action is missing.
     */
    private fun target(from: Int, directions: NavDirections): Int =
        graph.findNode(from)!!.getAction(directions.actionId)!!.destinationId

    @Test
    fun directionsUsedByTheScreensLeadWhereTheFlowGoes() {
        assertEquals(R.id.loginFragment, graph.startDestinationId)
        val login = R.id.loginFragment
        // Actions are matched only by id, so the action's name does not decide the destination
        // checked here.
        assertEquals(R.id.passwordForgotFragment, target(login, LoginFragmentDirections.actionLoginFragmentToNotificationsFragment()))
        assertEquals(R.id.registrationFragment, target(login, LoginFragmentDirections.actionLoginFragmentToNewsFragment()))
        // The arguments only fill the bundle. target reads just actionId, so their values do not
        // affect the result.
        assertEquals(R.id.bindLsFragment, target(login, LoginFragmentDirections.actionLoginFragmentToBindLsFragment("from_auth", true)))
        // The password recovery chain, in flow order: the phone leads to the code check, and the
        // phone and code lead to new credentials.
        assertEquals(R.id.codeConfirmationFragment, target(R.id.passwordForgotFragment, PasswordForgotFragmentDirections.actionToCodeConfirmation("79001234567")))
        assertEquals(R.id.newCredentialsFragment, target(R.id.codeConfirmationFragment, CodeConfirmationFragmentDirections.toNewCredentials("79001234567", "12345")))
        // From the sign-up screen, one action leads to the agreement and the other carries the
        // phone and email on to the password step.
        assertEquals(R.id.agreementFragment, target(R.id.registrationFragment, SignupEmailFragmentDirections.actionNavigateAway()))
        assertEquals(R.id.signupPasswordFragment, target(R.id.registrationFragment, SignupEmailFragmentDirections.actionRegistrationFragmentToSignupPasswordFragment("79001234567", "a@b.ru")))
        assertEquals(R.id.signupCodeEmailFragment, target(R.id.signupPasswordFragment, SignupPasswordFragmentDirections.actionToSignupCode("79001234567", "a@b.ru", "pw")))
        assertEquals(R.id.signupCodeSmsFragment, target(R.id.signupCodeEmailFragment, SignupCodeFragmentEmailDirections.actionSignupCodeEmailFragmentToSignupCodeSmsFragment("79001234567", "a@b.ru", "pw", "11111")))
        // After the SMS step, the flow goes either to the account list or straight to binding, and
        // the list also leads to binding.
        assertEquals(R.id.lsListFragment, target(R.id.signupCodeSmsFragment, SignupCodeFragmentSmsDirections.actionToLsListFragment("from_auth", true)))
        assertEquals(R.id.bindLsFragment, target(R.id.signupCodeSmsFragment, SignupCodeFragmentSmsDirections.actionToBindLsFragment("from_auth", true)))
        assertEquals(R.id.bindLsFragment, target(R.id.lsListFragment, LsListFragmentDirections.actionToBindLsFragment("from_auth", true)))
    }

    @Test
    fun receiversReadTheArgumentsTheirSendersPut() {
        // A bundle built by the sender's Directions is fed to the receiver's fromBundle, so
        // argument names must agree on both sides. A required argument missing under its expected
        // name makes fromBundle throw.
        val credentials = NewCredentialsFragmentArgs.fromBundle(
            CodeConfirmationFragmentDirections.toNewCredentials("79001234567", "12345").arguments
        )
        assertEquals("79001234567" to "12345", credentials.phone to credentials.code)
        val sms = SignupCodeFragmentSmsArgs.fromBundle(
            SignupCodeFragmentEmailDirections.actionSignupCodeEmailFragmentToSignupCodeSmsFragment("79001234567", "a@b.ru", "pw", "11111").arguments
        )
        assertEquals(listOf("79001234567", "a@b.ru", "pw", "11111"), listOf(sms.phone, sms.email, sms.password, sms.emailCode))
    }
}

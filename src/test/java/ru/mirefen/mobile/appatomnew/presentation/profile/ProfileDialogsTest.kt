/*
 * Logs in through the real launcher as the stub's seed user, opens the profile, and checks the
 * hints in the fields of its edit dialogs. setUp types the seed credentials, waits for the
 * launcher to start MainActivity, builds that activity from the started intent and taps through to
 * the profile. Each test then taps a field's end icon and reads the hints of the dialog it opens.
 * Dialogs are looked up by tag in the profile's child fragment manager and read only once they are
 * showing.
 */
package ru.mirefen.mobile.appatomnew.presentation.profile

import android.app.AlertDialog
import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import backendstub.StubState
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.presentation.AuthHost
import ru.mirefen.mobile.appatomnew.presentation.main.MainActivity
import ru.mirefen.mobile.databinding.FragmentLoginBinding
import ru.mirefen.mobile.databinding.FragmentMainScreenBinding
import ru.mirefen.mobile.databinding.FragmentProfileBinding

/** The profile's edit dialogs, opened by touch after log-in from the launcher: each field tells what goes in it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class ProfileDialogsTest {

    /**
     * auth holds the launcher session and is closed after each test.
     */
    private lateinit var auth: AuthHost
    private lateinit var profile: ProfileFragment

    /** Logs in from the launcher as the seed user and opens the profile from the main screen. */
    @Before
    fun setUp() {
        auth = AuthHost()
        val launcher = auth.launch()
        val login = FragmentLoginBinding.bind(auth.screen(launcher, R.id.loginFragment).requireView())
        login.usernameInput.setText(StubState.SEED_LOGIN)
        login.passwordInput.setText(StubState.SEED_PASSWORD)
        auth.tap(login.loginButton)
        auth.waitUntil("the main activity") { shadowOf(launcher).peekNextStartedActivity() != null }
        // Robolectric does not start the launched intent itself, so MainActivity is built from the
        // intent the launcher started.
        val host = Robolectric.buildActivity(MainActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
            .supportFragmentManager.findFragmentById(R.id.main) as NavHostFragment
        // Waits for both the main destination and a laid-out view before the profile icon is
        // tapped.
        auth.waitUntil("the main screen") { host.navController.currentDestination?.id == R.id.nav_account && host.childFragmentManager.primaryNavigationFragment?.view?.isLaidOut == true }
        auth.tap(FragmentMainScreenBinding.bind(host.childFragmentManager.primaryNavigationFragment!!.requireView()).ivProfile)
        auth.waitUntil("the profile") { (host.childFragmentManager.primaryNavigationFragment as? ProfileFragment)?.view?.isLaidOut == true }
        profile = host.childFragmentManager.primaryNavigationFragment as ProfileFragment
    }

    @After
    fun tearDown() = auth.close()

    /** The dialog [tag] that a tap on [field]'s end icon opens, once it is shown. */
    private fun open(field: TextInputLayout, tag: String): AlertDialog {
        // The end icon is found by Material's own id inside the field's layout.
        auth.tap(field.findViewById(com.google.android.material.R.id.text_input_end_icon))
        return shown(tag)
    }

    private fun shown(tag: String): AlertDialog {
        // Waits until the tagged DialogFragment exists and its dialog is showing; the dialog is
        // read only after that.
        auth.waitUntil(tag) { (profile.childFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog?.isShowing == true }
        // The cast expects each of these dialogs to build a platform AlertDialog.
        return (profile.childFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog as AlertDialog
    }

    /**
     * Reads each TextInputLayout's hint in the order of [ids]; a missing id throws.
     */
    private fun AlertDialog.hints(vararg ids: Int) = ids.map { findViewById<TextInputLayout>(it).hint.toString() }

    @Test
    fun emailAndPasswordDialogsLabelTheirFields() {
        val screen = FragmentProfileBinding.bind(profile.requireView())
        val email = open(screen.inputLayout1, "EmailEditDialog")
        assertEquals(listOf("Новый e-mail"), email.hints(R.id.email_til))
        // The email dialog is dismissed with its negative button before the password dialog is
        // opened.
        auth.tap(email.getButton(DialogInterface.BUTTON_NEGATIVE))

        val password = open(screen.inputLayout3, "PasswordEditDialog")
        assertEquals(listOf("Текущий пароль", "Новый пароль", "Повторите новый пароль"),
            password.hints(R.id.password_old_til, R.id.password_new_primary_til, R.id.password_new_secondary_til))
    }

    @Test
    fun phoneChangeAsksForTheSmsCodeInALabelledField() {
        val phone = open(FragmentProfileBinding.bind(profile.requireView()).inputLayout4, "PhoneEditDialog")
        assertEquals(listOf("Новый номер телефона"), phone.hints(R.id.phone_til))
        // A number is entered before the positive button is tapped to go on to the SMS code
        // dialog.
        phone.findViewById<android.widget.EditText>(R.id.phone_text).setText("9001112233")
        auth.tap(phone.getButton(DialogInterface.BUTTON_POSITIVE))
        assertEquals(listOf("Код из СМС"), shown("SmsCodeDialog").hints(R.id.tlSmsCode))
    }
}

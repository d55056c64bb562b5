/*
 * Starts the backend stub and points the app's API base URL at it through a system property. It
 * then launches the auth activity under Robolectric and asserts that the nav host sits on the
 * login destination. After that it draws the decor view into a bitmap, saves it as a PNG, and
 * checks that the texts collected from the visible views include the four expected labels.
 */
package ru.mirefen.mobile

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import backendstub.BackendStub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ru.mirefen.mobile.appatomnew.data.remote.API_BASE_URL_PROPERTY
import ru.mirefen.mobile.appatomnew.presentation.AuthRootActivity
import java.io.File

/**
 * The program's start: App builds its component, and the launcher opens the auth flow on the login screen.
 * It also serves as the README's start command: it writes the first screen to target/screenshots/start.png
 * and prints the texts that the screen shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    @Test
    fun launcherStartsOnTheLoginScreen() {
        // The property is set before the activity is built, so the app's client targets this stub.
        // The finally block stops the stub even when an assertion fails.
        val stub = BackendStub().start().also { System.setProperty(API_BASE_URL_PROPERTY, it.baseUrl) }
        try {
            val activity = Robolectric.buildActivity(AuthRootActivity::class.java).setup().get()
            // Running the main looper's pending tasks lets the nav host finish its fragment
            // transaction before its current destination is read.
            shadowOf(Looper.getMainLooper()).idle()
            val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
            assertEquals(R.id.loginFragment, host.navController.currentDestination!!.id)

            val screen = activity.window.decorView
            // The decor view must already be laid out, because createBitmap throws for a zero
            // width or height. Native graphics mode makes draw produce real pixels.
            val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
            screen.draw(Canvas(bitmap))
            val file = File("target/screenshots/start.png").apply { parentFile!!.mkdirs() }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            val texts = shownTexts(screen)
            println("Screenshot: ${file.absolutePath}\nThe screen shows:\n" + texts.joinToString("\n") { "  $it" })
            assertTrue(texts.containsAll(listOf("Войти", "Забыли пароль?", "Регистрация", "Поддержка")))
        } finally {
            stub.stop()
        }
    }

    /**
     * Walks the view tree depth first and drops any subtree that is not shown. A TextView
     * contributes its text, or its hint when the text is blank, and nothing when both are blank.
     * Any other leaf view contributes nothing.
     */
    private fun shownTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() }
            ?: view.hint?.toString()?.takeIf { it.isNotBlank() })
        else -> emptyList()
    }
}

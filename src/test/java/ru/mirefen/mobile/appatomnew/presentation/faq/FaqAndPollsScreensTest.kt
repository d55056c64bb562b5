/*
 * Drives the FAQ and polls screens from the signed-in main screen with real taps against the
 * backend stub. It opens the FAQ tile, waits for category rows, expands the first category and
 * waits for its nested question list to draw rows. It then goes back through the toolbar arrow,
 * waits for the service tiles to come back and opens polls, expecting two rows. Every wait runs
 * the main looper through `awaitMain` instead of asserting once, since loads finish
 * asynchronously.
 */
package ru.mirefen.mobile.appatomnew.presentation.faq

import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.presentation.SignedInBackend
import ru.mirefen.mobile.appatomnew.presentation.SignedInBackend.Companion.awaitMain
import ru.mirefen.mobile.appatomnew.presentation.SignedInBackend.Companion.tap
import ru.mirefen.mobile.appatomnew.presentation.SignedInBackend.Companion.tile

/** FAQ and polls reached from the main screen's tiles: their lists draw rows, and a category opens its questions. */
@RunWith(RobolectricTestRunner::class)
class FaqAndPollsScreensTest {

    private val backend = SignedInBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun faqCategoryOpensItsQuestionsAndPollsAreListed() {
        val main = backend.openMain()
        tap(tile(main, "Faq"))
        // A lambda, so each call looks up the list in the current view tree; it is null until the
        // FAQ screen has inflated.
        val categories = { main.findViewById<RecyclerView>(R.id.recyclerView) }
        awaitMain { (categories()?.childCount ?: 0) > 0 }
        val category = categories().getChildAt(0)
        // The first category row stays the same view after the tap, so its nested list is searched
        // inside it.
        tap(category.findViewById(R.id.categoryContentLayout))
        awaitMain { category.findViewById<RecyclerView>(R.id.subcategoryList).childCount > 0 }

        // the toolbar's back arrow leads to the main screen
        val toolbar = main.findViewById<Toolbar>(R.id.toolbar)
        // The toolbar's only `ImageButton` child is its navigation arrow; `single` throws if there
        // is none or more than one.
        tap((0 until toolbar.childCount).map(toolbar::getChildAt).single { it is ImageButton })
        // The elvis binds tighter than `>`, so a list not yet inflated counts as 0 rows and the
        // wait goes on.
        awaitMain { main.findViewById<RecyclerView>(R.id.rvServices)?.childCount ?: 0 > 0 }
        tap(tile(main, "Poll"))
        // The stub serves two polls for the account's region.
        awaitMain { main.findViewById<RecyclerView>(R.id.listPolls)?.childCount == 2 }
    }
}

/*
 * Starts the RuStore update view model's flow in a Robolectric context where the store reports
 * that no update is needed, and checks that no event reaches the UI. Timber messages are captured
 * by a planted tree, and the view model's shared events are collected into a list. The collector
 * is subscribed before `initialize`, so no early emission is missed, and cancelled once the flow
 * has run. The first and last log messages show the path the flow took.
 */
package ru.mirefen.mobile.appatomnew.presentation.inappupdate

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdateManagerRuStoreViewModelTest {

    /**
     * Messages from every Timber call during the test, in order.
     */
    private val logged = mutableListOf<String>()

    @After
    fun tearDown() = Timber.uprootAll()

    @Test
    fun storeAnswersNoUpdateSoNoFlowStartsAndNothingIsShown() = runBlocking {
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                logged += message
            }
        })
        val viewModel = UpdateManagerRuStoreViewModel()
        val events = mutableListOf<Event>()
        // Unconfined with UNDISPATCHED runs the collector up to its first suspension right away,
        // so it is subscribed before `initialize`. `toList` on a shared flow never finishes on its
        // own, hence the cancel below.
        val collector = launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { viewModel.sharedEvents.toList(events) }

        viewModel.initialize(ApplicationProvider.getApplicationContext())
        viewModel.startUpdateFlow()
        // Without the cancel, `runBlocking` would wait forever for the collector.
        collector.cancel()

        assertEquals("Обновление не нужно", logged.first())
        // The update flow ends by logging a `completeUpdate` error, and shows nothing for it.
        assertTrue(logged.last().startsWith("completeUpdate error"))
        assertTrue(events.isEmpty())
    }
}

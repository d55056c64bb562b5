/*
 * Tests the record flow two ways: by driving RecordFlowViewModel directly, and by touching
 * MainActivity's real screens under the App application. setUp builds the view model on a fresh
 * SignedInBackend. It collects UI state events into states and keeps the latest register
 * validator, the flags that enable "Next". await consumes states by type and clears them after
 * each step. Touch tests reach the flow through openFlow, confirm picker dialogs through pick, and
 * count the stub's bookings to see what reached the backend.
 */
package ru.mirefen.mobile.appatomnew.presentation.record

import android.app.Application
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import ru.mirefen.mobile.App
import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.data.repository.CommonRepositoryImpl
import ru.mirefen.mobile.appatomnew.domain.entity.RecordHeaderData
import ru.mirefen.mobile.appatomnew.domain.entity.RecordHistoryItem
import ru.mirefen.mobile.appatomnew.domain.usecase.GetRecordDateUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetRecordThemesUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetRecordTimeUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetRecordsListUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.RegisterRecordUseCase
import ru.mirefen.mobile.appatomnew.presentation.SignedInBackend
import ru.mirefen.mobile.appatomnew.presentation.SignedInBackend.Companion.OFFICE
import ru.mirefen.mobile.appatomnew.presentation.SignedInBackend.Companion.awaitMain
import ru.mirefen.mobile.appatomnew.presentation.SignedInBackend.Companion.tap
import ru.mirefen.mobile.appatomnew.presentation.SignedInBackend.Companion.tile
import ru.mirefen.mobile.appatomnew.presentation.main.MainActivity
import ru.mirefen.mobile.databinding.FragmentRecordBinding
import ru.mirefen.mobile.databinding.ItemBranchBinding
import ru.mirefen.mobile.appatomnew.presentation.record.RecordFlowViewModel.UiState

/** The record flow's steps against the stub backend, which frees and takes the office's slots; and its screens reached by touch. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecordFlowViewModelTest {

    private lateinit var backend: SignedInBackend
    private lateinit var viewModel: RecordFlowViewModel
    private val states = mutableListOf<UiState>()
    /**
     * Null until the first register-result event. The flags are read from the latest one.
     */
    private var validator: RecordFlowViewModel.RegisterRecordFlowValidator? = null

    @Before
    fun setUp() {
        backend = SignedInBackend()
        val repository = CommonRepositoryImpl(backend.api)
        viewModel = RecordFlowViewModel(
            backend.accountsModel, backend.authTokenUseCase, GetRecordsListUseCase(repository),
            GetRecordThemesUseCase(repository), RegisterRecordUseCase(repository),
            GetRecordDateUseCase(repository), GetRecordTimeUseCase(repository),
        )
        // Only first deliveries are collected, so a state is counted once.
        viewModel.getUiState().observeForever { event -> event.getContentIfNotHandled()?.let { states += it } }
        viewModel.getRegisterResult().observeForever { event -> event.getContentIfNotHandled()?.let { validator = it } }
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * reified makes the is-check work. Clearing drops all collected states, of any type.
     */
    private inline fun <reified T : UiState> await(): T {
        awaitMain { states.any { it is T } }
        return states.filterIsInstance<T>().last().also { states.clear() }
    }

    @Test
    fun freeSlotIsBookedAndListedThenRefusedAgain() {
        viewModel.setBranchData(OFFICE)
        viewModel.getRecordThemes(OFFICE.officeId)
        // Loading the themes also posts the records list, which is empty because nothing is booked
        // yet.
        assertTrue(await<UiState.RecordsList>().items.isEmpty())
        // Read after the list state arrives, when the theme items are taken to be loaded.
        val theme = viewModel.getThemeItems().first()
        viewModel.setRecordTheme(theme)
        // Waiting for the button state makes sure the theme is applied before checkThemeSelection
        // confirms it.
        await<UiState.SelectThemeButtonState>()
        viewModel.checkThemeSelection()

        viewModel.getRecordDates()
        val date = await<UiState.RecordDates>().items.first().date
        viewModel.setRecordDate(date)
        viewModel.getRecordTime()
        val time = await<UiState.RecordTime>().items.first().time
        viewModel.setRecordTime(time)
        // "Next" is enabled once branch, theme, date and time are all confirmed
        awaitMain { validator?.let { it.branchConfirmed && it.themeConfirmed && it.dateConfirmed && it.timeConfirmed } == true }

        viewModel.runRecordFlow()
        val booked = await<UiState.RegisterResult>()
        // The message doubles as the assertion text, so a failure shows the backend's reason.
        assertTrue(booked.message, booked.success)
        assertTrue(booked.message.startsWith("Вы записаны для получение услуги: ${theme.name}"))

        viewModel.getRecordsList(OFFICE.officeId)
        val list = await<UiState.RecordsList>().items
        // Index 0 is the header row, index 1 the new booking.
        assertEquals(RecordHeaderData("Ваши записи"), list[0])
        assertEquals(theme.id, (list[1] as RecordHistoryItem).serviceId)
        // The listed date string ends with the chosen time, for example "...09:00" for a "09:00"
        // slot.
        assertTrue((list[1] as RecordHistoryItem).date.endsWith(time))

        // the same slot is taken now
        viewModel.runRecordFlow()
        val refused = await<UiState.RegisterResult>()
        assertFalse(refused.success)
        assertEquals("Это время уже занято", refused.message)
        // The refusal added nothing: the stub still holds one booking.
        assertEquals(1, backend.stub.state.bookings.size)
    }

    /** From the main screen's tile, a touch on the first branch opens its record flow. */
    private fun openFlow(): MainActivity {
        val main = backend.openMain()
        tap(tile(main, "Record"))
        // A lambda, so the view is looked up again on each poll, since it may not exist yet.
        val branches = { main.findViewById<RecyclerView>(R.id.recycler_view) }
        // Two rows means the branch list has loaded.
        awaitMain { branches()?.childCount == 2 }
        tap(ItemBranchBinding.bind(branches().getChildAt(0)).contentLayout)
        val nav = (main.supportFragmentManager.findFragmentById(R.id.main) as NavHostFragment).navController
        // Returns only once navigation has reached the flow fragment.
        awaitMain { nav.currentDestination?.id == R.id.recordFlowFragment }
        return main
    }

    /** Picks the first value of the picker dialog that a touch on [step] opens, after checking its title. */
    private fun pick(main: MainActivity, step: Int, title: String) {
        tap(main.findViewById(step))
        // Waits for any shown AlertDialog, since the dialog opens on the main looper after the
        // tap.
        awaitMain { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(title, dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text)
        // The positive button confirms the dialog's current value.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    @Config(application = App::class, qualifiers = "w360dp-h720dp")
    fun bookingByTouchAsksForDateAndTimeAndConfirmsNeutrally() {
        val main = openFlow()
        // Opens the theme list. The first theme is tapped, then confirmed with the themes button.
        tap(main.findViewById(R.id.constraint_second))
        val themes = { main.findViewById<RecyclerView>(R.id.themes_list) }
        awaitMain { (themes()?.childCount ?: 0) > 0 }
        tap(themes().getChildAt(0))
        tap(main.findViewById(R.id.record_themes_button))
        pick(main, R.id.constraint_third, "Выберите дату записи")
        pick(main, R.id.constraint_fourth, "Выберите время записи")
        // Submits the booking once theme, date and time are set.
        tap(main.findViewById(R.id.action_button))

        // Rebuilt on each call, so the latest alert dialog is checked, not the one present at
        // first.
        val success = { ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it) } }
        awaitMain { success()?.message?.startsWith("Вы записаны") == true }
        assertEquals("Сообщение", success()!!.title)
        assertEquals(1, backend.stub.state.bookings.size)
    }

    @Test
    @Config(application = App::class, qualifiers = "w360dp-h720dp")
    fun branchListThatCannotBeLoadedShowsTheNoBranchesText() {
        val main = backend.openMain()
        // The main screen opens while the stub runs. Stopping it afterwards makes only the branch
        // list request fail.
        backend.stub.stop()
        tap(tile(main, "Record"))
        // The binding is built from the parent of second_text, which is assumed to be the record
        // fragment's root.
        val screen = { main.findViewById<View>(R.id.second_text)?.let { FragmentRecordBinding.bind(it.parent as View) } }
        awaitMain { screen()?.secondText?.isShown == true }
        assertEquals("Нет доступных филиалов", screen()!!.secondText.text.toString())
        // The list is hidden while the no-branches text shows.
        assertFalse(screen()!!.recyclerView.isShown)
    }

    @Test
    @Config(application = App::class, qualifiers = "w360dp-h720dp")
    fun touchOnARecordsEditIconOpensItsEditing() {
        // A booking is made at 10:00 before the screen opens, so the records list has a row to
        // edit.
        runBlocking {
            val repository = CommonRepositoryImpl(backend.api)
            val token = backend.authTokenUseCase.getAuthToken()
            val day = repository.getDateForRecord(token, OFFICE.officeId, "11").data.first().date
            repository.registerRecord(token, OFFICE.officeId, day, "10:00", "Консультация", "11")
        }
        val main = openFlow()
        val records = { main.findViewById<RecyclerView>(R.id.flow_recycler_view) }
        // the header and the booking
        awaitMain { records()?.childCount == 2 }
        // Row 1 is the booking, since row 0 is the header.
        tap(records().getChildAt(1).findViewById(R.id.record_icon))
        val nav = (main.supportFragmentManager.findFragmentById(R.id.main) as NavHostFragment).navController
        awaitMain { nav.currentDestination?.id == R.id.editRecordFragment }
    }
}

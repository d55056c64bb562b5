/*
 * Books a slot at the stub through the repository directly, then drives EditRecordViewModel to
 * move that booking to the last offered day and time and to delete it. setUp gives each test a
 * fresh SignedInBackend, and tearDown stops it. The view model's state events are collected into
 * states and consumed with await. await waits for a state of the asked type, returns the latest
 * one and clears the list, so each step sees only what arrives after the previous one.
 */
package ru.mirefen.mobile.appatomnew.presentation.record

import android.app.Application
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.mirefen.mobile.appatomnew.data.repository.CommonRepositoryImpl
import ru.mirefen.mobile.appatomnew.domain.usecase.DeleteRecordUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.EditRecordUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetRecordDateUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetRecordThemesUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetRecordTimeUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.RegisterRecordUseCase
import ru.mirefen.mobile.appatomnew.presentation.record.EditRecordViewModel.UiState
import ru.mirefen.mobile.appatomnew.presentation.SignedInBackend
import ru.mirefen.mobile.appatomnew.presentation.SignedInBackend.Companion.OFFICE
import ru.mirefen.mobile.appatomnew.presentation.SignedInBackend.Companion.awaitMain

/** Moving and deleting a booking made at the stub backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EditRecordViewModelTest {

    private lateinit var backend: SignedInBackend
    /**
     * Filled by the observer registered in the test and emptied by each await.
     */
    private val states = mutableListOf<UiState>()

    @Before
    fun setUp() {
        backend = SignedInBackend()
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * reified lets the is-check use T at runtime. The clear also drops states of other types
     * received meanwhile.
     */
    private inline fun <reified T : UiState> await(): T {
        awaitMain { states.any { it is T } }
        return states.filterIsInstance<T>().last().also { states.clear() }
    }

    @Test
    fun bookingIsMovedThenDeleted() {
        val repository = CommonRepositoryImpl(backend.api)
        // The token is the one SignedInBackend signed in with.
        val token = runBlocking { backend.authTokenUseCase.getAuthToken() }
        val record = runBlocking {
            // The first free day for theme id "11" at the office; the booking starts there at
            // 09:00.
            val day = repository.getDateForRecord(token, OFFICE.officeId, "11").data.first().date
            RegisterRecordUseCase(repository).registerRecord(token, OFFICE.officeId, day, "09:00", "Консультация", "11")
        }.data!!
        val viewModel = EditRecordViewModel(
            backend.authTokenUseCase, GetRecordThemesUseCase(repository), GetRecordDateUseCase(repository),
            GetRecordTimeUseCase(repository), DeleteRecordUseCase(repository), EditRecordUseCase(repository),
        )
        // observeForever needs no lifecycle owner. Only a state's first delivery is kept.
        viewModel.state.observeForever { event -> event.getContentIfNotHandled()?.let { states += it } }
        viewModel.setBranchData(OFFICE)
        // The branch and the record are set before initialize, which reads them.
        viewModel.setRecordHistoryItem(record)
        viewModel.initialize()
        // Uses awaitMain, not await, so states stay uncleared and the Themes state that may
        // already have arrived is still found on the next await.
        awaitMain { states.any { it is UiState.InitData } }
        // the record's own theme comes preselected
        assertEquals("11", (states.first { it is UiState.InitData } as UiState.InitData).selectedTheme?.id)
        await<UiState.Themes>()

        // to the last free day and time; the app sends the day as the list gives it, dd.MM.yyyy
        viewModel.getRecordDates()
        // The last day offered, in dd.MM.yyyy as the list gives it.
        val day = await<UiState.RecordDates>().items.last().date
        viewModel.setRecordDate(day)
        viewModel.getRecordTime()
        // The last time offered; the wait below expects it to be 16:00.
        viewModel.setRecordTime(await<UiState.RecordTime>().items.last().time)
        viewModel.editRecord()
        // The wait re-reads this same object's time, so it passes only if the stub updates the
        // booking in place.
        val booking = backend.stub.state.bookings.single()
        awaitMain { booking.time == "16:00" }
        // The stored date is a java.time value, formatted back to dd.MM.yyyy for comparison with
        // the string sent.
        assertEquals(day, booking.date.format(DateTimeFormatter.ofPattern("dd.MM.yyyy")))

        viewModel.removeRecord()
        assertTrue(await<UiState.DeleteRecordStatus>().success)
        // The deletion reached the stub: no booking is left.
        assertTrue(backend.stub.state.bookings.isEmpty())
    }
}

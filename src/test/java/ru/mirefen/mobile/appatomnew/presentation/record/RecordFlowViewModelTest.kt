package ru.mirefen.mobile.appatomnew.presentation.record

import android.app.Application
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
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
import ru.mirefen.mobile.appatomnew.presentation.record.RecordFlowViewModel.UiState

/** The record flow's steps against the stub backend, which frees and takes the office's slots. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecordFlowViewModelTest {

    private lateinit var backend: SignedInBackend
    private lateinit var viewModel: RecordFlowViewModel
    private val states = mutableListOf<UiState>()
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
        viewModel.getUiState().observeForever { event -> event.getContentIfNotHandled()?.let { states += it } }
        viewModel.getRegisterResult().observeForever { event -> event.getContentIfNotHandled()?.let { validator = it } }
    }

    @After
    fun tearDown() = backend.stop()

    private inline fun <reified T : UiState> await(): T {
        awaitMain { states.any { it is T } }
        return states.filterIsInstance<T>().last().also { states.clear() }
    }

    @Test
    fun freeSlotIsBookedAndListedThenRefusedAgain() {
        viewModel.setBranchData(OFFICE)
        viewModel.getRecordThemes(OFFICE.officeId)
        assertTrue(await<UiState.RecordsList>().items.isEmpty())
        val theme = viewModel.getThemeItems().first()
        viewModel.setRecordTheme(theme)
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
        assertTrue(booked.message, booked.success)
        assertTrue(booked.message.startsWith("Вы записаны для получение услуги: ${theme.name}"))

        viewModel.getRecordsList(OFFICE.officeId)
        val list = await<UiState.RecordsList>().items
        assertEquals(RecordHeaderData("Ваши записи"), list[0])
        assertEquals(theme.id, (list[1] as RecordHistoryItem).serviceId)
        assertTrue((list[1] as RecordHistoryItem).date.endsWith(time))

        // the same slot is taken now
        viewModel.runRecordFlow()
        val refused = await<UiState.RegisterResult>()
        assertFalse(refused.success)
        assertEquals("Это время уже занято", refused.message)
        assertEquals(1, backend.stub.state.bookings.size)
    }
}

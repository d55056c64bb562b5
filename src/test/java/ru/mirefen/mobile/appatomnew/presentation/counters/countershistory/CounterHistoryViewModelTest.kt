/*
 * Exercises the counter history view model against the signed-in stub backend, with real
 * repository and use cases. Readings are seeded into the stub account, then the view model loads
 * its default range, and later a range picked as the date dialog would give it. Each load
 * publishes a `Rates` state, which is captured through a forever observer that takes every
 * one-shot event once. `awaitMain` runs the main looper until a state arrives. The grid from the
 * first load is kept and checked again after the second load, so the two loads are shown not to
 * share one row list.
 */
package ru.mirefen.mobile.appatomnew.presentation.counters.countershistory

import android.app.Application
import backendstub.Reading
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.mirefen.mobile.appatomnew.data.repository.CountersRepositoryImpl
import ru.mirefen.mobile.appatomnew.domain.entity.RateDataItemModel
import ru.mirefen.mobile.appatomnew.domain.entity.TitleValue
import ru.mirefen.mobile.appatomnew.domain.ext.parseDotSlashDateNow
import ru.mirefen.mobile.appatomnew.domain.usecase.GetCounterRatesHistoryUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetCountersListUseCase
import ru.mirefen.mobile.appatomnew.presentation.SignedInBackend
import ru.mirefen.mobile.appatomnew.presentation.SignedInBackend.Companion.awaitMain
import ru.mirefen.mobile.appatomnew.presentation.counters.countershistory.CounterHistoryViewModel.UiState

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CounterHistoryViewModelTest {

    private val backend = SignedInBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun historyOfTheFirstMeterForTheChosenRange() {
        val now = LocalDateTime.now().withNano(0)
        // Reading takes a meter number, a date, then current and previous values per tariff. Meter
        // 1001's readings at 2 and 1 months back fall in the last year; the one at 14 months back
        // does not. The asserted 60 matches (1560−1520)+(850−830) and 70 matches
        // (1600−1560)+(880−850). Meter 1002 is not the first meter, so it never shows up.
        backend.account.readings += listOf(
            Reading("1001", now.minusMonths(14), mapOf(1 to 1500.0, 2 to 820.0), mapOf(1 to 1450.0, 2 to 800.0)),
            Reading("1001", now.minusMonths(2), mapOf(1 to 1560.0, 2 to 850.0), mapOf(1 to 1520.0, 2 to 830.0)),
            Reading("1002", now.minusMonths(1), mapOf(1 to 220.0), mapOf(1 to 212.0)),
            Reading("1001", now.minusMonths(1), mapOf(1 to 1600.0, 2 to 880.0), mapOf(1 to 1560.0, 2 to 850.0)),
        )
        val repository = CountersRepositoryImpl(backend.api)
        val viewModel = CounterHistoryViewModel(
            backend.accountsModel, backend.authTokenUseCase,
            GetCounterRatesHistoryUseCase(repository), GetCountersListUseCase(repository),
        )
        val rates = mutableListOf<UiState.Rates>()
        // `getContentIfNotHandled` hands each event's content out once; states other than `Rates`
        // are dropped, so `rates` holds only history results.
        viewModel.state.observeForever { event -> (event.getContentIfNotHandled() as? UiState.Rates)?.let { rates += it } }
        // The account number is set before `initData`, which loads for that account.
        viewModel.setAccountNumber(SignedInBackend.LS)

        // the default range is the last year: the electricity meter's two readings in it, a header and a grid each
        viewModel.initData()
        awaitMain { rates.isNotEmpty() }
        val grid = rates.last().historyRates
        // Two readings give two header-and-grid pairs, in this alternating order.
        assertEquals(listOf(TitleValue::class, RateDataItemModel::class, TitleValue::class, RateDataItemModel::class), grid.map { it::class })
        assertEquals(listOf(60, 70), listOf(grid[1], grid[3]).map { (it as RateDataItemModel).fullAmountFromAllDates })

        // the range picked in the date dialog (dd/MM/yyyy) keeps the last month only
        val day = DateTimeFormatter.ofPattern("dd/MM/yyyy")
        // Starting one day before the reading a month back keeps that reading inside the range;
        // the dd/MM/yyyy strings match what the date dialog hands over.
        val start = now.minusMonths(1).minusDays(1).format(day)
        val end = now.format(day)
        // Cleared so that the next `awaitMain` waits for the month load, not the year load seen
        // earlier.
        rates.clear()
        viewModel.applyDates(start, end)
        // The same strings go to `applyDates` and, once parsed, to the load itself.
        viewModel.loadCounterHistory(start.parseDotSlashDateNow(), end.parseDotSlashDateNow())
        awaitMain { rates.isNotEmpty() }
        // One reading in the month leaves one header and one grid.
        assertEquals(2, rates.last().historyRates.size)
        // the year's state already shown keeps its own rows: the month load built a list of its own
        assertEquals(listOf(TitleValue::class, RateDataItemModel::class, TitleValue::class, RateDataItemModel::class), grid.map { it::class })
        assertEquals(listOf(60, 70), listOf(grid[1], grid[3]).map { (it as RateDataItemModel).fullAmountFromAllDates })
    }
}

/*
 * Enters meter readings through the counter value view model against the signed-in stub backend
 * and checks what the stub ends up storing. Each test starts from `setUp`, which wires the view
 * model to a repository over the stub API, observes its states and loads the account's three
 * meters. Readings are first queued with `enter`, which waits until the view model's pending map
 * holds the expected count, then sent with `submit` or `submitSkipAvg`. `await` pumps the main
 * looper until a state of the wanted type arrives, then clears the collected states so each step
 * sees only its own results.
 */
package ru.mirefen.mobile.appatomnew.presentation.counters.countersvalue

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
import ru.mirefen.mobile.appatomnew.data.repository.CountersRepositoryImpl
import ru.mirefen.mobile.appatomnew.domain.entity.CountersPreCalculationUsls
import ru.mirefen.mobile.appatomnew.domain.usecase.AddCounterValuesUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.AddCounterValuesUseCaseTest
import ru.mirefen.mobile.appatomnew.domain.usecase.AddCounterValuesUseCaseTestStep2
import ru.mirefen.mobile.appatomnew.domain.usecase.CalculatePrePaymentDataUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetCountersListUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.RemoveCounterValuesUseCase
import ru.mirefen.mobile.appatomnew.presentation.SignedInBackend
import ru.mirefen.mobile.appatomnew.presentation.SignedInBackend.Companion.awaitMain
import ru.mirefen.mobile.appatomnew.presentation.counters.countersvalue.CounterValueViewModel.UiState

/** Entering readings against the stub backend, which checks the consumption when CheckAvg is 1 and stores with 0. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CounterValueViewModelTest {

    /**
     * A fresh backend and view model for every test, built in `setUp`.
     */
    private lateinit var backend: SignedInBackend
    private lateinit var viewModel: CounterValueViewModel
    /**
     * Every state the view model publishes, in arrival order; `await` empties it after each match.
     */
    private val states = mutableListOf<UiState>()

    @Before
    fun setUp() {
        backend = SignedInBackend()
        val repository = CountersRepositoryImpl(backend.api)
        viewModel = CounterValueViewModel(
            backend.accountsModel, backend.authTokenUseCase, GetCountersListUseCase(repository),
            AddCounterValuesUseCase(repository), AddCounterValuesUseCaseTest(repository),
            AddCounterValuesUseCaseTestStep2(repository), RemoveCounterValuesUseCase(repository),
            CalculatePrePaymentDataUseCase(repository),
        )
        // Each event's content is taken once and appended to `states`.
        viewModel.state.observeForever { event -> event.getContentIfNotHandled()?.let { states += it } }
        viewModel.setAccountNumber(SignedInBackend.LS)
        // `setUp` waits for `ShowCounters` here, so every test starts with the meter list loaded.
        viewModel.initData()
        // electricity day and night, cold water
        assertEquals(3, await<UiState.ShowCounters>().countersList.size)
    }

    @After
    fun tearDown() {
        backend.stop()
        // `calculatePrePaymentData` leaves its result in this shared holder, so it is cleared
        // before the next test runs.
        PrepaymentData.currentData = null
    }

    /**
     * Returns the last state of type T seen so far and clears the list. A later `await` for the
     * same type will therefore wait for a new state, not return an old one.
     */
    private inline fun <reified T : UiState> await(): T {
        awaitMain { states.any { it is T } }
        return states.filterIsInstance<T>().last().also { states.clear() }
    }

    /**
     * Queues one value for tariff "1" of the meter with this factory number. It waits until the
     * pending values across all meters add up to `entered`, which counts the queue after this
     * entry. An empty value takes the count back down.
     */
    private fun enter(value: String, factoryNumber: String, entered: Int) {
        viewModel.addNewCounterValue(value, "1", factoryNumber)
        awaitMain { viewModel.pendingValues.values.sumOf { it.size } == entered }
    }

    /**
     * Value the stub holds for the first tariff of the meter at this index in the account's list.
     */
    private fun lastValue(meter: Int) = backend.account.meters[meter].tariffs[0].lastValue

    @Test
    fun readingsOfTwoMetersAreCheckedThenStoredAndPreCalculated() {
        // The total of 2 after the second entry shows the two meters are queued separately.
        enter("1600", "E-104471", 1)
        enter("230", "W-101180", 2)
        viewModel.submit()
        assertEquals("Показания успешно переданы", await<UiState.Success>().title)
        assertEquals(1600.0, lastValue(0))
        assertEquals(230.0, lastValue(1))
        // The stub stored one reading per meter.
        assertEquals(2, backend.account.readings.size)

        // the pre-calculation with the new consumption, in roubles, kept for the pay tab
        viewModel.calculatePrePaymentData()
        val pre = await<UiState.PrePaymentCalculationState>().data
        // Incoming balance and amount to pay as strings in roubles; `usls[1]` is the service whose
        // amount reflects the new consumption.
        assertEquals(listOf("5007.20", "4994.70"), listOf(pre.vhodsaldo, pre.koplate))
        assertEquals("2091.00", (pre.usls[1] as CountersPreCalculationUsls).uslsAmount)
        // The holder may be filled after the state is published, so this waits instead of
        // asserting once.
        awaitMain { PrepaymentData.currentData == pre }
    }

    @Test
    fun greatExcessIsStoredOnlyAfterConfirmation() {
        // 2600 against the stored 1520 is a consumption of 1080, which the stub refuses while the
        // average check is on.
        enter("2600", "E-104471", 1)
        viewModel.submit()
        assertTrue(await<UiState.CheckAvgFailedResult>().infoMessage.startsWith("Расход значительно превышает"))
        // The refused reading left the stored value as it was.
        assertEquals(1520.0, lastValue(0))

        // Sends the same queued value again without the average check, and the stub stores it.
        viewModel.submitSkipAvg()
        await<UiState.Success>()
        assertEquals(2600.0, lastValue(0))
    }

    @Test
    fun clearedValueIsRefused() {
        enter("1600", "E-104471", 1)
        // Clearing the field drops the meter's pending entry, so the count returns to 0.
        enter("", "E-104471", 0)
        viewModel.submit()
        assertFalse(await<UiState.ValidationState>().isValid)
        // Validation stopped the submit before anything reached the stub.
        assertTrue(backend.account.readings.isEmpty())
    }
}

/*
 * Checks branch workload against the stub in two ways. First, one booking at 10:00 is made through
 * the repository and BranchWorkloadViewModel is loaded directly, with its state events collected
 * and asserted. Second, the workload screen is opened by touch from the branch list, its rows are
 * checked, and its button is followed to the record flow. Each test instance builds its own
 * SignedInBackend, and tearDown stops it.
 */
package ru.mirefen.mobile.appatomnew.presentation.schedule

import android.app.Application
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.mirefen.mobile.App
import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.data.repository.CommonRepositoryImpl
import ru.mirefen.mobile.appatomnew.domain.entity.BranchScheduleItem
import ru.mirefen.mobile.appatomnew.domain.usecase.GetBranchWorkloadUseCase
import ru.mirefen.mobile.appatomnew.presentation.SignedInBackend
import ru.mirefen.mobile.appatomnew.presentation.SignedInBackend.Companion.OFFICE
import ru.mirefen.mobile.appatomnew.presentation.SignedInBackend.Companion.awaitMain
import ru.mirefen.mobile.appatomnew.presentation.SignedInBackend.Companion.tap
import ru.mirefen.mobile.appatomnew.presentation.schedule.BranchWorkloadViewModel.UiState
import ru.mirefen.mobile.databinding.ItemBranchBinding
import ru.mirefen.mobile.databinding.ItemScheduleRowBinding

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BranchWorkloadViewModelTest {

    /**
     * Built at construction, so each test instance gets its own backend without a setUp method.
     */
    private val backend = SignedInBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun workloadOfTheBranchCountsItsBookings() {
        val repository = CommonRepositoryImpl(backend.api)
        // One booking at 10:00 on the first free day, made before the view model loads, so it is
        // counted.
        runBlocking {
            val token = backend.authTokenUseCase.getAuthToken()
            val day = repository.getDateForRecord(token, OFFICE.officeId, "11").data.first().date
            repository.registerRecord(token, OFFICE.officeId, day, "10:00", "Консультация", "11")
        }
        val viewModel = BranchWorkloadViewModel(backend.accountsModel, backend.authTokenUseCase, GetBranchWorkloadUseCase(repository))
        val states = mutableListOf<UiState>()
        viewModel.result.observeForever { event -> event.getContentIfNotHandled()?.let { states += it } }
        // The branch must be set before loadGraph.
        viewModel.branchData = OFFICE
        viewModel.loadGraph()
        // States are collected without clearing, so the DateHeader events posted along the way are
        // still counted below.
        awaitMain { states.any { it is UiState.Data } }

        val data = states.filterIsInstance<UiState.Data>().single()
        // The monthly rows are labelled Monday to Friday.
        assertEquals(listOf("Пн", "Вт", "Ср", "Чт", "Пт"), data.rowsByMonth.map { it.workingTimePeriod })
        // The hour holding the one booking is rated Средняя.
        assertEquals(BranchScheduleItem("10:00", "Средняя"), data.rowsByTime.single { it.workingTimePeriod == "10:00" })
        // Every other hour carries one and the same rating, Низкая.
        assertEquals(listOf("Низкая"), data.rowsByTime.filter { it.workingTimePeriod != "10:00" }.map { it.workloadType }.distinct())
        assertEquals(1, states.filterIsInstance<UiState.DateHeader>().size)
    }

    @Test
    @Config(application = App::class, qualifiers = "w360dp-h720dp")
    fun workloadScreenMarksEachRowAndLeadsToTheRecordByTouch() {
        val main = backend.openMain()
        val nav = (main.supportFragmentManager.findFragmentById(R.id.main) as NavHostFragment).navController
        // no screen leads to the branch list (README): its destination in the main graph is opened directly
        nav.navigate(R.id.branchListFragment)
        val branches = { main.findViewById<RecyclerView>(R.id.recycler_view) }
        awaitMain { branches()?.childCount == 2 }
        tap(ItemBranchBinding.bind(branches().getChildAt(0)).contentLayout)

        val rows = { main.findViewById<RecyclerView>(R.id.branch_workload_recycler_view2) }
        awaitMain { (rows()?.childCount ?: 0) > 0 }
        val byTime = rows()
        (0 until byTime.childCount).map { ItemScheduleRowBinding.bind(byTime.getChildAt(it)) }.forEach { row ->
            assertEquals(1, listOf(row.time1, row.time2, row.time3).count { it.isShown && it.width > 0 })
        }
        // The button leads from the workload to the record flow.
        tap(main.findViewById(R.id.material_button))
        awaitMain { nav.currentDestination?.id == R.id.recordFlowFragment }
    }
}

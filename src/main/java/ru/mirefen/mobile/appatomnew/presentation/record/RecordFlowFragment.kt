/*
 * Runs a booking screen where the user picks a theme, a date and a time for a branch passed in
 * through navigation arguments, then submits the booking. Each choice is passed to
 * RecordFlowViewModel. The view model answers through three LiveData streams of one-shot Events: a
 * loading flag, UiState updates, and a validator whose flags turn the submit button on or off.
 * Date and time lists are requested on tap and shown in NumberPicker dialogs, while themes appear
 * in a bottom sheet. The view model is built lazily from an injected factory, so injection in
 * onAttach must come before any use of it.
 */
package ru.mirefen.mobile.appatomnew.presentation.record

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.FrameLayout
import android.widget.NumberPicker
import android.widget.TimePicker

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.google.android.material.bottomsheet.BottomSheetBehavior

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import javax.inject.Inject

import ru.mirefen.mobile.App
import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.core.extension.setSafeClickListener
import ru.mirefen.mobile.appatomnew.core.extension.setViewEnabled
import ru.mirefen.mobile.appatomnew.core.extension.setVisible
import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.FingerprintAdapter
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.ItemFingerprint
import ru.mirefen.mobile.appatomnew.di.ApplicationComponent
import ru.mirefen.mobile.appatomnew.domain.common.BaseFragment
import ru.mirefen.mobile.appatomnew.domain.entity.BranchData
import ru.mirefen.mobile.appatomnew.domain.entity.RecordDateItem
import ru.mirefen.mobile.appatomnew.domain.entity.RecordHistoryItem
import ru.mirefen.mobile.appatomnew.domain.entity.RecordThemeItem
import ru.mirefen.mobile.appatomnew.domain.entity.RecordTimeItem
import ru.mirefen.mobile.appatomnew.domain.ext.formatDateTriple
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState
import ru.mirefen.mobile.appatomnew.presentation.ViewModelFactory
import ru.mirefen.mobile.appatomnew.presentation.record.RecordFlowViewModel.RegisterRecordFlowValidator
import ru.mirefen.mobile.appatomnew.presentation.record.RecordFlowViewModel.UiState
import ru.mirefen.mobile.databinding.FragmentRecordFlowBinding

/**
 * Also implements the platform date and time listeners: onDateSet and onTimeSet write the picked
 * value into the shared calendar, show it on screen and forward it to the view model.
 */
class RecordFlowFragment : BaseFragment(), DatePickerDialog.OnDateSetListener,
    TimePickerDialog.OnTimeSetListener {

    // ================= DI ==================

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Resolved lazily because requireActivity() only succeeds once the fragment is attached, and
     * the first access happens in onAttach.
     */
    private val appComponent: ApplicationComponent by lazy { resolveAppComponent() }

    /**
     * Created on first access, which happens in onViewCreated through initBranch, so
     * viewModelFactory must already be injected by then.
     */
    private val viewModel: RecordFlowViewModel by lazy { createViewModel() }

    /**
     * The adapters are created once per fragment instance and can outlive the view; onDestroyView
     * detaches them from their lists.
     */
    private val recordsAdapter by lazy(LazyThreadSafetyMode.NONE) { createRecordsAdapter() }

    private val themeAdapter by lazy(LazyThreadSafetyMode.NONE) { createThemeAdapter() }

    private val navArgs by navArgs<RecordFlowFragmentArgs>()

    // ================= BINDING ==================

    private var _binding: FragmentRecordFlowBinding? = null

    private val binding: FragmentRecordFlowBinding
        get() = _binding!! ?: throw (RuntimeException("FragmentRecordFlowBinding == null"))

    private lateinit var bottomSheetBehaviorSelectTheme: BottomSheetBehavior<*>

    /**
     * A single Calendar shared by onDateSet and onTimeSet, so a date picked first keeps its day
     * when a time is set later, and the reverse.
     */
    private val calendar: Calendar = Calendar.getInstance()

    private val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.ROOT)

    // ================= OVERRIDE FUNCTIONS ==================

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so viewModelFactory is set before anything can
        // build the view model.
        appComponent.injectRecordFlowFragment(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRecordFlowBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Order matters: the branch is handed to the view model before anything reads it, observers
     * are registered before loadHistory, and loadHistory runs last so the themes UiState it
     * triggers reaches a live observer.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        initBranch()
        setupRecordsList()
        setupClickListeners()
        observeViewModel()
        showBranchInfo()
        setupBottomSheet()
        loadHistory()
    }

    /**
     * Clearing the adapters lets the RecyclerViews, and through them the destroyed views, be
     * released while the adapters stay with the fragment; _binding is nulled last because the
     * lines before it still go through binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.recyclerView.adapter = null
        binding.themesContainer.themesList.adapter = null
        _binding = null
    }

    /**
     * DatePicker months are zero-based: Calendar.set takes them as they come, but the displayed
     * triple adds one, so month 0 is shown as 1.
     */
    override fun onDateSet(p0: DatePicker?, year: Int, month: Int, date: Int) {
        calendar.set(year, month, date)

        val formatedDate = Triple(year, month + 1, date).formatDateTriple()

        binding.textFourth.text = formatedDate
        viewModel.setRecordDate(calendar.time)
    }

    override fun onTimeSet(p0: TimePicker?, hour: Int, minute: Int) {
        calendar[Calendar.HOUR_OF_DAY] = hour
        calendar[Calendar.MINUTE] = minute

        // Not zero-padded, so hour 9 and minute 5 appear as "9:5".
        val formatedState = "$hour:$minute"

        binding.textSixth.text = formatedState
        viewModel.setRecordTime(hour, minute)
    }

    override fun setupToolbar() {
        with(binding) {
            toolbar.setNavigationOnClickListener { toolbar.findNavController().navigateUp() }
        }
    }

    override fun observeViewModel() {
        with(viewModel) {
            // Each Event is consumed once through getContentIfNotHandled, so an update that was
            // already handled is not shown again when the view is recreated.
            progress.observe(viewLifecycleOwner) { event -> onLoadingEvent(event) }
            getUiState().observe(viewLifecycleOwner) { event -> onUiStateEvent(event) }
            getRegisterResult().observe(viewLifecycleOwner) { event -> onValidatorEvent(event) }
        }
    }

    override fun setupClickListeners() {
        with(binding) {
            constraintSecond.setSafeClickListener(::toggleThemeSheet)
            themesContainer.firstImage.setSafeClickListener(::closeThemeSheet)
            themesContainer.button.setSafeClickListener(::confirmTheme)
            constraintThird.setSafeClickListener(::openDatePicker)
            constraintFourth.setSafeClickListener(::openTimePicker)
            actionButton.setSafeClickListener(::submitNext)
        }
    }

    // ================= PRIVATE FUNCTIONS ==================

    private fun showBranchInfo() {
        binding.textThird.text = navArgs.branchName
        binding.textSecond.text = navArgs.branchAddress
    }

    private fun initBranch() {
        val branch = BranchData(navArgs.branchId, navArgs.branchName, navArgs.branchAddress)
        viewModel.setBranchData(branch)
    }

    private fun loadHistory(){
        viewModel.getRecordThemes(navArgs.branchId)
    }

    private fun setupBottomSheet() {
        bottomSheetBehaviorSelectTheme = BottomSheetBehavior.from(binding.themesContainer.scrollView)
        setupThemeList()
    }

    /**
     * Reads the loading flag from the Progress state and passes it to showProgressDialog; an Event
     * that was already handled yields null and does nothing.
     */
    private fun onLoadingEvent(event: Event<LoadingState>?) = event?.getContentIfNotHandled()
        ?.let { state ->
            showProgressDialog((state as LoadingState.Progress).loading)
        }

    /**
     * Dispatches on every UiState variant. The themes state only toggles the theme row, which is
     * visible just when at least one theme exists. Dates and times open a picker, or show a
     * message when the list is empty.
     */
    private fun onUiStateEvent(event: Event<UiState>?) = event?.getContentIfNotHandled()
        ?.let { state ->
            when (state) {
                is UiState.Themes -> binding.constraintSecond.setVisible(state.items.isNotEmpty())
                is UiState.ThemeItemsState -> {
                    // The list is copied so the adapter never shares a collection the view model
                    // may change later.
                    themeAdapter.submitList(state.items.toList())
                    // Rebinds every row whatever the list diff reports; with 5 items this covers
                    // positions 0 to 4, so each row redraws its selection state.
                    themeAdapter.notifyItemRangeChanged(0, state.items.size)
                }
                is UiState.SelectThemeButtonState -> binding.themesContainer.button.setViewEnabled(state.enabled)
                is UiState.RegisterResult -> if (state.success) {
                    showMessage(
                        message = state.message,
                        positiveAction = { navigateToSuccess() },
                    )
                } else {
                    showAlert("", state.message)
                }
                is UiState.RecordsList -> if (state.items.isNotEmpty()) {
                    binding.recyclerView.setVisible(true)
                    recordsAdapter.submitList(state.items.toList())
                } else {
                    binding.recyclerView.setVisible(false)
                }
                is UiState.RecordDates -> {
                    if (state.items.isNotEmpty()) {
                        showRecordDatePicker(state.items)
                    } else {
                        showMessage(
                            message = getString(R.string.record_empty_date),
                        )
                    }
                }
                is UiState.RecordTime -> {
                    if (state.items.isNotEmpty()) {
                        showRecordTimePicker(state.items)
                    } else {
                        showMessage(
                            message = getString(R.string.record_empty_time),
                        )
                    }
                }
            }
        }

    private fun navigateToSuccess() {
        val action = RecordFlowFragmentDirections.actionOnlyNavigation()
        findNavController().navigate(action)
    }

    private fun navigateToRecordEdit(item: RecordHistoryItem) {
        val action = RecordFlowFragmentDirections.actionRecordFlowFragmentToEditRecordFragment(item, viewModel.getBranchData())
        findNavController().navigate(action)
    }

    private fun onValidatorEvent(event: Event<RegisterRecordFlowValidator>?) {
        event?.getContentIfNotHandled()?.let {
            // The submit button is enabled only when all four steps are confirmed; any false flag,
            // such as a missing time, keeps it disabled.
            val enabled = it.branchConfirmed &&
                    it.themeConfirmed &&
                    it.dateConfirmed &&
                    it.timeConfirmed
            binding.actionButton.setViewEnabled(enabled)
        }
    }

    private fun resolveAppComponent() =
        (requireActivity().application as App).component

    private fun createViewModel() =
        ViewModelProvider(this, viewModelFactory)[RecordFlowViewModel::class.java]

    /**
     * One fingerprint per row type; theme rows report taps to onThemeSelect, which only records
     * the choice in the view model until confirmTheme runs.
     */
    private fun getFingerprints(): List<ItemFingerprint<*, *>> =
        listOf(ThemeFingerprint(::onThemeSelect))

    private fun onThemeSelect(item: RecordThemeItem) = viewModel.setRecordTheme(item)

    private fun createThemeAdapter() = FingerprintAdapter(getFingerprints())

    /**
     * The history list mixes header rows with item rows, and only item rows react to taps by
     * opening the edit screen.
     */
    private fun getRecordsFingerprint(): List<ItemFingerprint<*, *>> = listOf(
        RecordHeaderFingerprint(),
        RecordHistoryItemFingerprint(::onRecordEditClicked)
    )

    private fun onRecordEditClicked(item: RecordHistoryItem) = navigateToRecordEdit(item)

    private fun createRecordsAdapter() = FingerprintAdapter(getRecordsFingerprint())

    private fun setupThemeList() {
        with(binding.themesContainer) {
            // Without an item animator, the full rebind in onUiStateEvent redraws rows in place
            // with no change animation.
            themesList.itemAnimator = null
            themesList.adapter = themeAdapter
        }
    }

    /**
     * Before expanding, the adapter is refilled from the view model's current theme items so the
     * sheet shows the latest selection; tapping while expanded just collapses it.
     */
    private fun toggleThemeSheet(@Suppress("UNUSED_PARAMETER") v: View) {
        if (bottomSheetBehaviorSelectTheme.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehaviorSelectTheme.state = BottomSheetBehavior.STATE_COLLAPSED
        } else {
            themeAdapter.submitList(viewModel.getThemeItems().toList())
            bottomSheetBehaviorSelectTheme.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Acts only while the sheet is expanded. It always collapses the sheet, but writes the theme
     * name and asks the view model to check the selection only when a theme was selected; with
     * none, the label stays as it was.
     */
    private fun confirmTheme(@Suppress("UNUSED_PARAMETER") v: View) {
        if (bottomSheetBehaviorSelectTheme.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehaviorSelectTheme.state = BottomSheetBehavior.STATE_COLLAPSED
            viewModel.getSelectedTheme()?.let { item ->
                binding.textFifth.text = item.name
                viewModel.checkThemeSelection()
            }
        }
    }

    private fun closeThemeSheet(@Suppress("UNUSED_PARAMETER") v: View) {
        if (bottomSheetBehaviorSelectTheme.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehaviorSelectTheme.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    private fun setupRecordsList() {
        with(binding) {
            recyclerView.itemAnimator = null
            recyclerView.adapter = recordsAdapter
        }
    }

    /**
     * Opens nothing directly: the view model loads the available dates and answers with a
     * RecordDates state, which onUiStateEvent turns into a dialog.
     */
    private fun openDatePicker(@Suppress("UNUSED_PARAMETER") v: View) {
        viewModel.getRecordDates()
    }

    /**
     * Only reached with a non-empty list, so maxValue is at least 0. Indices map to labels through
     * displayedValues: with three dates maxValue is 2, and picker.value 1 selects the second date.
     */
    private fun showRecordDatePicker(items: List<RecordDateItem>) {

        val recordDateValues = items.map { it.date }.toTypedArray()

        val picker = NumberPicker(context)

        picker.minValue = 0
        picker.maxValue = items.size - 1
        picker.displayedValues = recordDateValues

        val container = FrameLayout(requireContext())

        container.addView(
            picker,
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER,
            )
        )

        val builder =
            AlertDialog.Builder(requireContext())

        builder
            .setView(container)
            .setTitle(getString(R.string.emergency_contact_screen_dialog_text))
            .setNegativeButton(getString(R.string.cancel_button_text)) { dialog, _ ->
                dialog.dismiss()
            }
            .setPositiveButton(getString(R.string.ok_button_text)) { _, _ ->
                val selectedDate = recordDateValues[picker.value]

                // A null or empty label leaves both the shown text and the view model unchanged,
                // and the dialog still closes.
                if (!selectedDate.isNullOrEmpty()) {
                    binding.textFourth.text = selectedDate
                    viewModel.setRecordDate(selectedDate)
                }

            }
            .show()
    }

    /**
     * Works like openDatePicker: the view model loads the time slots and answers with a RecordTime
     * state.
     */
    private fun openTimePicker(@Suppress("UNUSED_PARAMETER") v: View) {
        viewModel.getRecordTime()
    }

    /**
     * Same index-to-label scheme as the date dialog: with four slots maxValue is 3, and the
     * confirmed index selects the matching time string.
     */
    private fun showRecordTimePicker(items: List<RecordTimeItem>) {

        val recordTimeValues = items.map { it.time }.toTypedArray()

        val picker = NumberPicker(context)

        picker.minValue = 0
        picker.maxValue = items.size - 1
        picker.displayedValues = recordTimeValues

        val container = FrameLayout(requireContext())

        container.addView(
            picker,
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER,
            )
        )

        val builder =
            AlertDialog.Builder(requireContext())

        builder
            .setView(container)
            .setTitle(getString(R.string.emergency_contact_screen_time_dialog_text))
            .setNegativeButton(getString(R.string.cancel_button_text)) { dialog, _ ->
                dialog.dismiss()
            }
            .setPositiveButton(getString(R.string.ok_button_text)) { _, _ ->
                val selectedTime = recordTimeValues[picker.value]

                // Blank entries are skipped here as well, so the confirmed time shown is always
                // the text of one of the listed slots.
                if (!selectedTime.isNullOrEmpty()) {
                    binding.textSixth.text = selectedTime
                    viewModel.setRecordTime(selectedTime)
                }

            }
            .show()
    }

    /**
     * The button is reachable only after onValidatorEvent has enabled it, so the view model
     * receives the full set of branch, theme, date and time.
     */
    private fun submitNext(@Suppress("UNUSED_PARAMETER") v: View) {
        viewModel.runRecordFlow()
    }
}

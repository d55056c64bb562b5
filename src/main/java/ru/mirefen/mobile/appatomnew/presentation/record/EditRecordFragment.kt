/*
 * Screen for editing an existing record: it shows the branch, theme, date and time of a record
 * passed in through navigation arguments, and lets the user change or delete it. User actions are
 * forwarded to EditRecordViewModel, and its answers come back as one-shot events on two LiveData
 * streams, progress and state. onUiStateEvent turns those events into view updates, pickers,
 * dialogs or navigation. Themes are chosen in a hidden bottom sheet backed by a
 * FingerprintAdapter, dates and times in NumberPicker dialogs built on demand. Dependencies are
 * injected in onAttach, and the view model is created lazily from the injected factory, so
 * injection must come first.
 */
package ru.mirefen.mobile.appatomnew.presentation.record

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import ru.mirefen.mobile.App
import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.core.extension.setSafeClickListener
import ru.mirefen.mobile.appatomnew.core.extension.setViewEnabled
import ru.mirefen.mobile.appatomnew.core.extension.setVisible
import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.FingerprintAdapter
import ru.mirefen.mobile.appatomnew.di.ApplicationComponent
import ru.mirefen.mobile.appatomnew.domain.common.BaseFragment
import ru.mirefen.mobile.appatomnew.domain.entity.RecordDateItem
import ru.mirefen.mobile.appatomnew.domain.entity.RecordThemeItem
import ru.mirefen.mobile.appatomnew.domain.entity.RecordTimeItem
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState
import ru.mirefen.mobile.appatomnew.presentation.ViewModelFactory
import ru.mirefen.mobile.databinding.FragmentEditFragmentBinding

class EditRecordFragment : BaseFragment() {
    /**
     * Set in setupBottomSheet from onViewCreated; the click listeners read it, so they only work
     * once the sheet has been set up.
     */
    private lateinit var bottomSheetBehaviorSelectTheme: BottomSheetBehavior<*>

    /**
     * Non-null only between onCreateView and onDestroyView; binding is read only inside that
     * window.
     */
    private var _binding: FragmentEditFragmentBinding? = null

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private val binding: FragmentEditFragmentBinding
        get() = _binding!! ?: throw RuntimeException("FragmentRecordFlowBinding == null")

    private val navArgs: EditRecordFragmentArgs by navArgs()
    /**
     * Lazy because requireActivity only succeeds once the fragment is attached; first read happens
     * in onAttach.
     */
    private val component: ApplicationComponent by lazy { createComponent() }
    /**
     * Lazy so the factory is read only after onAttach has injected it; touching viewModel before
     * injection would fail on the uninitialized lateinit field.
     */
    private val viewModel: EditRecordViewModel by lazy { createViewModel() }
    /**
     * Created once per fragment and reused across view recreations, which is why onDestroyView
     * detaches it from the list.
     */
    private val themeAdapter: FingerprintAdapter by lazy(LazyThreadSafetyMode.NONE) { createThemeAdapter() }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so viewModelFactory is ready for any later lazy
        // creation of the view model.
        component.injectEditRecordFragment(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun createComponent(): ApplicationComponent {
        return (requireActivity().application as App).component
    }

    private fun createViewModel(): EditRecordViewModel {
        return ViewModelProvider(this, viewModelFactory)[EditRecordViewModel::class.java]
    }

    private fun createThemeAdapter(): FingerprintAdapter {
        return FingerprintAdapter(createFingerprints())
    }

    /**
     * Only one fingerprint is registered, so the adapter renders theme rows, and a tap on a row
     * reaches onThemeSelect.
     */
    private fun createFingerprints() = listOf(
        ThemeFingerprint(::onThemeSelect)
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEditFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter outlives the view; detaching it here keeps the list from being held by the
        // fragment after its view is gone, and must happen before the binding is cleared.
        binding.recordThemes.themesList.adapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: the bottom sheet exists before listeners that read it, observers are
        // attached before the view model receives the arguments, and initialize runs last, after
        // branch data and history item are set.
        setupToolbar()
        setupBottomSheet()
        setupClickListeners()
        observeViewModel()
        applyNavArgs()
        loadInitialData()
    }

    private fun loadInitialData() {
        viewModel.initialize()
    }

    private fun onThemeSelect(item: RecordThemeItem) {
        viewModel.setRecordTheme(item)
    }

    private fun applyNavArgs() {
        // Both values come from the navigation arguments and are handed to the view model
        // unchanged.
        with(navArgs) {
            viewModel.setBranchData(branchData)
            viewModel.setRecordHistoryItem(recordHistoryItem)
        }
    }

    private fun setupThemeAdapter() {
        binding.recordThemes.themesList.adapter = themeAdapter
    }

    override fun setupToolbar() {
        binding.toolbar.apply {
            setNavigationOnClickListener {
                // Uses the view-based lookup on the toolbar, which finds the same controller that
                // hosts this fragment.
                this.findNavController().navigateUp()
            }
        }
    }

    private fun setupBottomSheet() {
        // The sheet starts hidden and may be hidden again; skipCollapsed and fit-to-contents make
        // it open straight to its full content height.
        bottomSheetBehaviorSelectTheme =
            BottomSheetBehavior.from(binding.recordThemes.scrollView).apply {
                isHideable = true
                isFitToContents = true
                skipCollapsed = true
                state = BottomSheetBehavior.STATE_HIDDEN
            }

        setupThemeAdapter()
    }

    private fun showDatePicker(list: List<RecordDateItem>) {
        // Builds the labels shown by the picker, in list order, so picker index i maps to list[i].
        val array =
            (0 until list.size).map { index -> list[index].date }.toTypedArray()

        val numberPicker = NumberPicker(context).apply {
            minValue = 0
            // The caller only invokes this with a non-empty list; for three dates the picker range
            // is 0 to 2, and choosing index 1 shows and returns list[1].date.
            maxValue = list.size - 1
            displayedValues = array
        }

        val alertDialog = AlertDialog.Builder(requireContext()).apply {
            val frameLayout = FrameLayout(requireContext())
            frameLayout.addView(
                numberPicker, FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER
                )
            )
            this.setView(frameLayout)
            setTitle(getString(R.string.title_choose_date))
            setNegativeButton(getString(R.string.cancel)) { _, _ ->
            }
            setPositiveButton(getString(R.string.ok)) { _, _ ->
                val sel = array[numberPicker.value]
                // A null or empty label is ignored, leaving both the visible text and the view
                // model unchanged.
                if (!sel.isNullOrEmpty()) {
                    binding.fifthText.text = sel
                    viewModel.setRecordDate(sel)
                }
            }
        }

        alertDialog.show()
    }

    private fun showTimePicker(list: List<RecordTimeItem>) {
        // Same shape as the date picker, built from the time labels; picker index i maps to
        // list[i].time.
        val array =
            (0 until list.size).map { index -> list[index].time }.toTypedArray()

        val numberPicker = NumberPicker(context).apply {
            minValue = 0
            maxValue = list.size - 1
            displayedValues = array
        }

        val alertDialog = AlertDialog.Builder(requireContext()).apply {
            val frameLayout = FrameLayout(requireContext())
            frameLayout.addView(
                numberPicker, FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER
                )
            )
            this.setView(frameLayout)
            setTitle(getString(R.string.title_choose_time))
            setNegativeButton(getString(R.string.cancel)) { _, _ ->
            }
            setPositiveButton(getString(R.string.ok)) { _, _ ->
                val sel = array[numberPicker.value]
                // Only a non-empty selection is shown in sixthText and passed to the view model.
                if (!sel.isNullOrEmpty()) {
                    binding.sixthText.text = sel
                    viewModel.setRecordTime(sel)
                }
            }
        }

        alertDialog.show()

    }

    override fun setupClickListeners() {
        with(binding) {
            // Toggles the theme sheet: an expanded sheet is collapsed, otherwise the adapter is
            // filled from the view model and the sheet is expanded.
            secondLayout.setSafeClickListener {
                if (bottomSheetBehaviorSelectTheme.state == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehaviorSelectTheme.state = BottomSheetBehavior.STATE_COLLAPSED
                } else {
                    themeAdapter.submitList(viewModel.getAvailableDates().toList())
                    bottomSheetBehaviorSelectTheme.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
            // Closing control of the sheet; it acts only while the sheet is expanded.
            recordThemes.firstImage.setSafeClickListener {
                if (bottomSheetBehaviorSelectTheme.state == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehaviorSelectTheme.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }
            // Confirms the theme choice: collapses the sheet and, if the view model has a selected
            // theme, copies its parsed name into fourthText.
            recordThemes.button.setSafeClickListener {
                if (bottomSheetBehaviorSelectTheme.state == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehaviorSelectTheme.state = BottomSheetBehavior.STATE_COLLAPSED
                    viewModel.getSelectedTheme()?.let {
                        fourthText.text = it.getParsedName()
                    }
                }
            }
            // The answer arrives later as a RecordDates state, which opens the date picker or
            // shows a message.
            thirdLayout.setSafeClickListener {
                viewModel.getRecordDates()
            }
            // The answer arrives later as a RecordTime state, handled the same way as dates.
            fourthLayout.setSafeClickListener {
                viewModel.getRecordTime()
            }
            // Deletion needs confirmation; the result comes back as a DeleteRecordStatus state.
            secondButton.setSafeClickListener {
                showMessage(
                    message = "Вы действительно хотите удалить информацию о записи?",
                    needCancel = true,
                    positiveAction = {
                        viewModel.removeRecord()
                    },
                )
            }
            // Editing also needs confirmation before the view model is asked to save.
            firstButton.setSafeClickListener {
                showMessage(
                    message = "Вы действительно хотите изменить информацию о записи?",
                    needCancel = true,
                    positiveAction = {
                        viewModel.editRecord()
                    },
                )
            }
        }
    }

    override fun observeViewModel() {
        with(viewModel) {
            // Observers are bound to the view lifecycle, so they stop with the view and are added
            // again when it is recreated.
            progress.observe(viewLifecycleOwner, ::onLoadingEvent)
            state.observe(viewLifecycleOwner, ::onUiStateEvent)
        }
    }

    private fun onLoadingEvent(event: Event<LoadingState>?) {
        // Each loading event is consumed once; the content is cast to LoadingState.Progress, so
        // another subtype arriving here would throw ClassCastException.
        event?.getContentIfNotHandled()?.let { state ->
            showProgressDialog((state as LoadingState.Progress).loading)
        }
    }

    private fun onUiStateEvent(event: Event<EditRecordViewModel.UiState>?) {
        // Events whose content has already been handled yield null and are skipped, so a recreated
        // view does not reopen pickers or dialogs.
        event?.getContentIfNotHandled()?.let { state ->
            when (state) {
                is EditRecordViewModel.UiState.InitData -> {
                    with(binding) {
                        try {
                            thirdText.text = state.branchData.name
                            secondText.text = state.branchData.address
                            if (state.selectedTheme != null) {
                                fourthText.text = state.selectedTheme.getParsedName()
                            } else {
                                fourthText.text =
                                    getString(R.string.record_choose_theme_detail_default_text)
                            }
                            // The stored date holds a date and a time separated by a space: "A B"
                            // puts "A" in fifthText and "B" in sixthText. Without a space, res[1]
                            // throws, the catch below logs it, and the texts set earlier stay.
                            val res =
                                state.recordHistoryData.date.split(" ")
                            val dt = res[0]
                            val tm = res[1]
                            fifthText.text = dt
                            sixthText.text = tm

                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }
                }

                is EditRecordViewModel.UiState.Themes -> {
                    with(binding) {
                        // The theme row is shown only when at least one theme exists.
                        secondLayout.setVisible(state.items.isNotEmpty())
                    }
                }

                is EditRecordViewModel.UiState.ThemeItemsState -> {
                    with(themeAdapter) {
                        submitList(state.items.toList())
                        // Rows in the full range are rebound even when the submitted items compare
                        // equal to the old ones, so selection changes show up.
                        notifyItemRangeChanged(0, state.items.size)
                    }
                }

                is EditRecordViewModel.UiState.SelectThemeButtonState -> {
                    // The confirm button in the sheet is enabled only when the view model says a
                    // choice can be confirmed.
                    binding.recordThemes.button.setViewEnabled(state.enabled)
                }

                is EditRecordViewModel.UiState.RegisterResult -> {
                    state.success
                }

                is EditRecordViewModel.UiState.RecordDates -> {
                    // An empty list shows a message instead, so the picker is never built with a
                    // negative maximum value.
                    if (state.items.isNotEmpty()) {
                        showDatePicker(state.items)
                    } else {
                        showMessage(
                            message = getString(R.string.record_no_available_dates),
                        )
                    }
                }

                is EditRecordViewModel.UiState.RecordTime -> {
                    if (state.items.isNotEmpty()) {
                        showTimePicker(state.items)
                    } else {
                        showMessage(
                            message = getString(R.string.record_no_available_time),
                        )
                    }
                }

                is EditRecordViewModel.UiState.DeleteRecordStatus -> {
                    // On success, the user's OK on the message leads to the record history screen;
                    // a failure only shows an error message.
                    if (state.success) {
                        showMessage(
                            message = "Запись удалена",
                            positiveAction = {
                                findNavController().navigate(
                                    EditRecordFragmentDirections.actionEditRecordFragmentToRecordHistoryFragment()
                                )
                            },
                        )
                    } else {
                        showMessage(
                            message = "Ошибка при удалении записи",
                        )
                    }
                }
            }
        }
    }

}

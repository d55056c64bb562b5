/*
 * Documents screen with three report cards. The first card chains two date-picker dialogs for a
 * consumer-card range, the second requests getReportLs directly, and the third opens a
 * bottom-sheet number picker of available receipt dates. Each action calls DocumentsViewModel, and
 * results come back as events on getState(). Each URL result is opened with an ACTION_VIEW intent,
 * and failures show a message. The binding exists only between onCreateView and onDestroyView, and
 * the bottom sheet is set up in onViewCreated before any card tap can read it.
 */
package ru.mirefen.mobile.appatomnew.presentation.documents

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController

import com.google.android.material.bottomsheet.BottomSheetBehavior

import java.util.Calendar
import java.util.Date

import javax.inject.Inject

import ru.mirefen.mobile.App
import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.core.extension.setSafeClickListener
import ru.mirefen.mobile.appatomnew.core.extension.setViewEnabled
import ru.mirefen.mobile.appatomnew.domain.common.BaseFragment
import ru.mirefen.mobile.appatomnew.domain.entity.ReceiptDateItem
import ru.mirefen.mobile.appatomnew.domain.ext.formatIsoDateTime
import ru.mirefen.mobile.appatomnew.domain.ext.formatRussianMonthYear
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState
import ru.mirefen.mobile.appatomnew.presentation.ViewModelFactory
import ru.mirefen.mobile.appatomnew.presentation.documents.DocumentsViewModel.ReportState
import ru.mirefen.mobile.appatomnew.presentation.payment.history.RangeDateSelectorDialog
import ru.mirefen.mobile.databinding.FragmentDocumentsBinding

class DocumentsFragment : BaseFragment(), RangeDateSelectorDialog.DateSelectorListener {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Lazy, so the application component is first resolved in onAttach, where injection needs it.
     */
    private val component by lazy {
        (requireActivity().application as App).component
    }

    /**
     * Uses viewModelFactory, so the first access must come after onAttach has injected it.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory
        )[DocumentsViewModel::class.java]
    }

    /**
     * Assigned in setupBottomSheet. The third card's click reads it, which is only possible after
     * onViewCreated.
     */
    private lateinit var bottomSheetBehaviorBalance: BottomSheetBehavior<*>

    private var _binding: FragmentDocumentsBinding? = null
    /**
     * Throws outside the view's lifetime, for example after onDestroyView has cleared _binding.
     */
    private val binding get() = _binding ?: throw RuntimeException("FragmentDocumentsBinding == null")


    /**
     * Only the ConsumerCard selector type starts a request; any other type is ignored.
     */
    override fun onDateRangeSelected(selectorType: Int, startDate: String, endDate: String) {
        if (selectorType == RangeDateSelectorDialog.Type.ConsumerCard.value)
            viewModel.getReportConsumerCard(startDate, endDate)
    }


    override fun onAttach(context: Context) {
        // Injection runs first so viewModelFactory is set before any lifecycle step can reach
        // viewModel.
        component.injectDocumentsFragment(this)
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
        _binding = FragmentDocumentsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, binding access throws until the next onCreateView.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()

        observeViewModel()

        setupCardClicks()

        setupBottomSheet()

    }


    /**
     * Picker positions match list positions. For three dates, the range is 0..2, and the button
     * later passes the chosen position to getReportReceiptByIndex. An empty list would give
     * maxValue -1, so callers pass only non-empty lists.
     */
    private fun showReceiptDates(datesList: List<ReceiptDateItem>) {

        val datesArr = Array(datesList.size) { index ->
            formatRussianMonthYear(datesList[index].date)
        }

        binding.numberPicker.numberPicker.apply {
            minValue = 0
            maxValue = datesList.size - 1
            displayedValues = datesArr
            // Blocks focus on the picker's inner text field, so values can only be scrolled, not
            // typed.
            descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        }
    }


    private fun setupBottomSheet() {

        // The sheet wraps the number-picker layout and starts hidden until the third card is
        // tapped.
        bottomSheetBehaviorBalance = BottomSheetBehavior.from(binding.numberPicker.root)
        bottomSheetBehaviorBalance.apply {
            isHideable =
                true // Разрешить скрывать шторку, если она опущена вниз
            isFitToContents =
                true // Использовать минимально возможную высоту, достаточную для отображения всех элементов которые есть в шторке
            skipCollapsed =
                true // После раскрытия шторка скрывается сразу, минуя свёрнутое состояние
            state = BottomSheetBehavior.STATE_HIDDEN
        }

        // Sends the picker's current position, not a date, so the view model must still hold the
        // same dates list it sent.
        binding.numberPicker.button.setSafeClickListener {
            val index = binding.numberPicker.numberPicker.value
            viewModel.getReportReceiptByIndex(index)
        }

    }


    fun setupCardClicks() {

        binding.firstCard.setSafeClickListener {
            showStartDatePicker()
        }

        binding.secondCard.setSafeClickListener {
            viewModel.getReportLs()
        }

        binding.thirdCard.setSafeClickListener {
            viewModel.getAvailableReceipts()
            // 3 is BottomSheetBehavior.STATE_EXPANDED, so a tap collapses an open sheet and
            // expands it from any other state. Receipts are requested on every tap, including the
            // one that closes the sheet.
            if (bottomSheetBehaviorBalance.state == 3) {
                bottomSheetBehaviorBalance.state = BottomSheetBehavior.STATE_COLLAPSED
            } else bottomSheetBehaviorBalance.state = BottomSheetBehavior.STATE_EXPANDED

        }

    }


    override fun setupToolbar() {
        binding.toolbar.apply {
            this.setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }
    }


    /**
     * Only ActivityNotFoundException is caught; it becomes a long toast asking the user to install
     * a browser.
     */
    private fun openUrl(url: String) {
        try {
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = uri
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                requireContext(),
                "Не найдено необходимое приложение. Установите браузер чтобы просмотреть квитанцию.",
                Toast.LENGTH_LONG
            ).show()
            e.printStackTrace()
        }

    }


    override fun observeViewModel() {
        with(viewModel) {

            // Each event's content must be a LoadingState.Progress for the cast. A null from
            // getContentIfNotHandled skips the update.
            progress.observe(viewLifecycleOwner) { event ->
                event?.getContentIfNotHandled()?.let {
                    val progress = it as LoadingState.Progress
                    showProgressDialog(progress.loading)
                }
            }

            // A Failure with an empty error text falls back to the IncorrectParameters string
            // resource.
            getState().observe(viewLifecycleOwner) { event ->
                event?.getContentIfNotHandled()?.let { state ->
                    when (state) {
                        is ReportState.ReportConsumerCard -> {
                            openUrl(state.url)
                        }

                        is ReportState.ReportLs -> {
                            openUrl(state.url)
                        }

                        is ReportState.AvailableReceiptDatesState -> {
                            // An empty list leaves the picker and the button untouched, which also
                            // avoids a maxValue of -1.
                            if (state.dates.isNotEmpty()) {
                                showReceiptDates(state.dates)
                                binding.numberPicker.button.setViewEnabled(true)
                            }
                        }

                        is ReportState.ReportReceipt -> {
                            openUrl(state.url)
                        }

                        is ReportState.Failure ->
                            if (state.error.isNotEmpty()) showMessage(message = state.error)
                            else showMessage(message = getString(R.string.IncorrectParameters))
                    }
                }
            }
        }
    }


    /**
     * Opens the start-date dialog; Cancel closes it without requesting anything.
     */
    private fun showStartDatePicker() {
        val datePickerDialogView = LayoutInflater
            .from(requireContext())
            .inflate(R.layout.dialog_datepicker, null)

        val builder = AlertDialog.Builder(requireContext()).apply {
            setView(datePickerDialogView)
            setCancelable(false)
        }

        val builder1 = AlertDialog.Builder(requireContext()).apply {
            setView(datePickerDialogView)
            setTitle("Выберите начальную дату")
            setNegativeButton("Отмена") { dialog, _ -> dialog.cancel() }
        }.create()

        builder1.show()

        // The picker starts on today. Its listener fires on the first date change, opening the end
        // picker and dismissing this dialog at once.
        val calendarView: DatePicker = datePickerDialogView.findViewById(R.id.datePicker1)
        val customDate = Calendar.getInstance()

        calendarView.init(
            customDate.get(Calendar.YEAR),
            customDate.get(Calendar.MONTH),
            customDate.get(Calendar.DAY_OF_MONTH)
        ) { _, year, month, day ->

            customDate.set(Calendar.YEAR, year)
            // DatePicker and Calendar both use zero-based months, so month is stored unchanged.
            customDate.set(Calendar.MONTH, month)
            customDate.set(Calendar.DAY_OF_MONTH, day)
            showEndDatePicker(customDate.time)
            builder1.dismiss()
        }

        // Set after init to the current moment, so no future start date can be chosen.
        calendarView.maxDate = customDate.time.time

    }

    /**
     * The end date is limited to the start date through now. Choosing one sends both dates,
     * ISO-formatted, to getReportConsumerCard.
     */
    private fun showEndDatePicker(date: Date) {
        val datePickerDialogView = LayoutInflater
            .from(context)
            .inflate(R.layout.dialog_datepicker, null)

        val builder = AlertDialog.Builder(requireContext()).apply {
            setView(datePickerDialogView)
            setCancelable(false)
        }

        val builder1 = AlertDialog.Builder(requireContext()).apply {
            setView(datePickerDialogView)
            setTitle("Выберите последнюю дату")
            setNegativeButton("Отмена") { dialog, _ -> dialog.cancel() }
        }.create().apply {
            show()
        }

        val calendarView: DatePicker = datePickerDialogView.findViewById(R.id.datePicker1)
        val customDate = Calendar.getInstance()

        calendarView.init(
            customDate.get(Calendar.YEAR),
            customDate.get(Calendar.MONTH),
            customDate.get(Calendar.DAY_OF_MONTH)
        ) { _, year, month, day ->
            customDate.set(Calendar.YEAR, year)
            customDate.set(Calendar.MONTH, month)
            customDate.set(Calendar.DAY_OF_MONTH, day)
            // For a start of the 5th and an end of the 9th, both Date values keep the current time
            // of day, because only the year, month and day were changed.
            viewModel.getReportConsumerCard(date.formatIsoDateTime(), customDate.time.formatIsoDateTime())
            builder1.dismiss()
        }

        // date still carries the time of day from when it was picked, so the start day itself
        // stays selectable. Days before it are blocked.
        calendarView.minDate = date.time
        calendarView.maxDate = customDate.time.time

    }
}

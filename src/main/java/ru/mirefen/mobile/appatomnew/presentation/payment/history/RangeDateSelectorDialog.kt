/*
 * Shows a dialog where the user types a start and end date as day/month/year text, checks the pair
 * and reports it to a listener. newInstance stores the selector type and the initial dates in the
 * arguments, and onViewCreated reads them back. onViewCreated then labels the OK button, prefills
 * and masks both fields, and wires up the buttons and watchers. submit runs a format check, then a
 * not-after-today check per date, then start-not-after-end, and only then notifies the listener
 * and dismisses. The listener lives only as long as the view, because onDestroyView clears it
 * along with the binding.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.history

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.DialogFragment
import java.time.LocalDate
import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.core.extension.setSafeClickListener
import ru.mirefen.mobile.appatomnew.domain.ext.formatDateTimeWithPattern
import ru.mirefen.mobile.appatomnew.domain.ext.parseDotSlashDateNow
import ru.mirefen.mobile.appatomnew.domain.ext.todayUtc
import ru.mirefen.mobile.databinding.DDateSelectorBinding
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.parser.UnderscoreDigitSlotsParser
import ru.tinkoff.decoro.watchers.MaskFormatWatcher

class RangeDateSelectorDialog : DialogFragment() {

    private var binding: DDateSelectorBinding? = null
    private var listener: DateSelectorListener? = null
    /**
     * Accepts a one- or two-digit day and month and a four-digit year separated by slashes, so
     * both "5/3/2024" and "05/03/2024" match.
     */
    private val datePattern: Regex =
        Regex("^(3[01]|[12][0-9]|0[1-9]|[1-9])/(1[0-2]|0[1-9]|[1-9])/[0-9]{4}$")

    /**
     * Holds a Type.value read from the arguments in onViewCreated, and is passed back to the
     * listener unchanged.
     */
    private var selectorType: Int = Type.Default.value


    fun setListener(listener: DateSelectorListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            DialogFragment.STYLE_NO_FRAME,
            R.style.CalendarBottomSheetDialogTheme
        )
        // With this off, back press and outside taps do not close the dialog, so only the cancel
        // button or a successful submit dismisses it.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DDateSelectorBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener is dropped with the view, so a host must call setListener again before a
        // new view can report a range.
        listener = null
        binding = null
    }

    private fun requireBinding(): DDateSelectorBinding {
        // Throws if used outside the window from onCreateView to onDestroyView.
        return binding ?: throw RuntimeException("DDateSelectorBinding == null")
    }

    interface DateSelectorListener {
        fun onDateRangeSelected(type: Int, startDate: String, endDate: String)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bundle = requireArguments()

        // A missing key reads as 0, which is Type.Default.
        selectorType = bundle.getInt("selector_type")

        // Default and any unrecognised value both get btnSubmit, and only ConsumerCard and
        // ReportLs get the fixed label.
        if (selectorType == RangeDateSelectorDialog.Type.Default.value) {
            requireBinding().actionOk.text = resources.getString(R.string.btnSubmit)
        } else if (selectorType == RangeDateSelectorDialog.Type.ConsumerCard.value
            || selectorType == RangeDateSelectorDialog.Type.ReportLs.value
        ) {
            requireBinding().actionOk.text = "Сформировать"
        } else {
            requireBinding().actionOk.text = resources.getString(R.string.btnSubmit)
        }

        val startDate = bundle.getString("start_date", "")
        val endDate = bundle.getString("end_date", "")

        // The end field is filled only when a start date was passed, even if the end date itself
        // is empty.
        if (!startDate.isNullOrEmpty()) {
            requireBinding().edtStartDate.setText(startDate.formatDateTimeWithPattern("dd/MM/yyyy"))
            requireBinding().edtEndDate.setText(endDate.formatDateTimeWithPattern("dd/MM/yyyy"))
        }

        // Each underscore is a digit slot, and createTerminated stops input once the slots are
        // full, so a field holds at most ten characters such as "05/03/2024".
        val slots = UnderscoreDigitSlotsParser().parseSlots("__/__/____")

        val startDateListener: MaskFormatWatcher =
            MaskFormatWatcher(
                MaskImpl.createTerminated(slots)
            )

        startDateListener.installOn(requireBinding().edtStartDate)

        val endDateListener: MaskFormatWatcher =
            MaskFormatWatcher(
                MaskImpl.createTerminated(slots)
            )

        endDateListener.installOn(requireBinding().edtEndDate)

        requireBinding().actionOk.setSafeClickListener {
            submit()
        }

        requireBinding().actionCancel.setSafeClickListener {
            dismiss()
        }

        requireBinding().edtEndDate
            .setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submit()
            }
            false
        }

        requireBinding().edtEndDate.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Any edit clears this field's error, so a stale message disappears as soon as the
                // user types.
                requireBinding().endDateLayout.error = ""
            }

            override fun afterTextChanged(p0: Editable?) {}
        })

        requireBinding().edtStartDate.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                requireBinding().startDateLayout.error = ""
            }

            override fun afterTextChanged(p0: Editable?) {}
        })
    }

    private fun submit() {
        val start = requireBinding().edtStartDate.text.toString().trim()
        val end = requireBinding().edtEndDate.text.toString().trim()

        // A format failure returns without setting any error text.
        if (!areDatesValid(start, end)) {
            return
        }

        // This check short-circuits, so if the start date fails, the end date is not checked and
        // its error is left as it was.
        if (!validateStartDate(start) || !validateEndDate(end)) {
            return
        }

        // Takes the date part before "T" of each converted string. For example, a start of
        // 10/03/2024 and an end of 05/03/2024 sets the error on the start field and returns.
        if (LocalDate.parse(start.parseDotSlashDateNow().split("T")[0])
                .isAfter(LocalDate.parse(end.parseDotSlashDateNow().split("T")[0]))
        ) {
            requireBinding().startDateLayout.error = "Дата начала не должна превышать дату окончания!"
            return
        }

        // The listener receives the trimmed strings exactly as typed, not reformatted.
        notifyListener(start, end)
        dismiss()
    }

    private fun areDatesValid(start: String, end: String): Boolean {
        return !(start.isEmpty() || end.isEmpty())
                && start.matches(datePattern)
                && end.matches(datePattern)
    }

    private fun validateStartDate(start: String): Boolean {
        val today = todayUtc()
        val startDate = LocalDate.parse(start.parseDotSlashDateNow().split("T")[0])

        // isAfter is strict, so a date equal to todayUtc passes and only later dates fail.
        return if (startDate.isAfter(today)) {
            requireBinding().startDateLayout.error = "Новая дата не должна превышать текущую!"
            false
        } else {
            requireBinding().startDateLayout.error = ""
            true
        }
    }

    private fun validateEndDate(end: String): Boolean {
        val today = todayUtc()
        val endDate = LocalDate.parse(end.parseDotSlashDateNow().split("T")[0])

        return if (endDate.isAfter(today)) {
            requireBinding().endDateLayout.error = "Новая дата не должна превышать текущую!"
            false
        } else {
            requireBinding().endDateLayout.error = ""
            true
        }
    }

    private fun notifyListener(start: String, end: String) {
        // With no listener set, the range is dropped, yet submit still dismisses.
        listener?.onDateRangeSelected(selectorType, start, end)
    }

    companion object {

        /**
         * The bundle keys must match those read in onViewCreated.
         */
        fun newInstance(selectorType: Int, startDate: String, endDate: String): RangeDateSelectorDialog {
            val dialog = RangeDateSelectorDialog()
            val bundle = Bundle()
            bundle.putInt("selector_type", selectorType)
            bundle.putString("start_date", startDate)
            bundle.putString("end_date", endDate)
            dialog.arguments = bundle

            return dialog
        }
    }

    /**
     * value is what goes into the arguments and comes back in onDateRangeSelected.
     */
    enum class Type(val value: Int) {

        Default(value = 0),

        ConsumerCard(value = 1),

        ReportLs(value = 2)
    }
}

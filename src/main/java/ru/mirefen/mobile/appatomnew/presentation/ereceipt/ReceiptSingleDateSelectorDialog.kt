/*
 * Shows a frameless dialog where the user types a month and year through a "__/____" digit mask
 * and hands the accepted text to the parent fragment. The selector type from the "selector_type"
 * argument is sent back with the date, so one parent can tell which request answered. The end
 * label runs the format check and then the future check, and reports and dismisses only when both
 * pass; the start label dismisses with no result.
 */
package ru.mirefen.mobile.appatomnew.presentation.ereceipt

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import java.time.LocalDate
import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.core.extension.setSafeClickListener
import ru.mirefen.mobile.appatomnew.domain.ext.todayUtc
import ru.mirefen.mobile.databinding.DReceiptSingleDateSelectorBinding
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.parser.UnderscoreDigitSlotsParser
import ru.tinkoff.decoro.watchers.MaskFormatWatcher

class ReceiptSingleDateSelectorDialog : DialogFragment() {

    enum class DateSelectorType(val code: Int) {
        ReportReceipt(0), //для загрузки чека
        ReportLs(1); //для отчета по лицевому
    }

    interface DateSelectorListener{
        fun onDateSelected(selectorType: Int, date: String)
    }

    companion object

    /**
     * Set in onCreateView and cleared in onDestroyView, so dBinding may only be read while the
     * view exists.
     */
    private var binding: DReceiptSingleDateSelectorBinding? = null
    private val dBinding: DReceiptSingleDateSelectorBinding
        get() = binding!! ?: throw RuntimeException("DReceiptSingleDateSelectorBinding == null")

    private var listener: DateSelectorListener? = null

    /**
     * Accepts a month from 1 to 12 with or without a leading zero, a slash and exactly four year
     * digits, e.g. "03/2024" or "3/2024" but not "13/2024".
     */
    private val datePattern = Regex("^(1[0-2]|0[1-9]|[1-9])/[0-9]{4}$")

    /**
     * Stays -1 when the dialog has no arguments; with arguments but no "selector_type" key it
     * becomes 0.
     */
    private var selectorType: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.AppTheme_RoundedCornersDialogs_Sheet)
        // Back presses and outside taps do not close the dialog, so it ends only through the two
        // labels.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?{
        binding = DReceiptSingleDateSelectorBinding.inflate(inflater, container, false)
        return dBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        listener = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            selectorType = it.getInt("selector_type", 0)
        }
        // Null when there is no parent fragment or it does not implement the interface; a valid
        // date then still dismisses the dialog but reports nothing.
        listener = parentFragment as? DateSelectorListener

        val decoroParser = UnderscoreDigitSlotsParser()
        val pattern = "__/____"
        val slots = decoroParser.parseSlots(pattern)
        val watcher = MaskFormatWatcher(MaskImpl.createTerminated(slots))
        watcher.installOn(dBinding.dateInput)

        dBinding.endLabel.setSafeClickListener(::onActionOkClick)
        dBinding.startLabel.setSafeClickListener(::onActionCancelClick)

        dBinding.dateInput.addTextChangedListener(object: TextWatcher{
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Any edit clears the error left by a failed future check.
                dBinding.dateLayout.error = ""
            }
        })
    }

    private fun onActionOkClick(view: View) {
        val selectedDate = dBinding.dateInput.text.toString().trim()

        // && short-circuits, so the split and toInt calls in validateNotInFuture run only on text
        // the pattern accepted; text failing the pattern keeps the dialog open without setting an
        // error.
        if (isValidDateFormat(selectedDate) && validateNotInFuture(selectedDate)) {
            notifyDateSelected(selectedDate)
            dismiss()
        }
    }

    private fun onActionCancelClick(view: View) {
        dismiss()
    }

    private fun notifyDateSelected(selectedDate: String) {
        listener?.onDateSelected(selectorType, selectedDate)
    }

    private fun validateNotInFuture(dateStr: String): Boolean {
        val parts = dateStr.split("/")
        val month = parts[0].toInt()
        val year = parts[1].toInt()

        // The month is compared by its first day: "03/2024" becomes 2024-03-01, so a month passes
        // when its first day is not after todayUtc(), which includes the month todayUtc() falls
        // in.
        val selectedDate = LocalDate.of(year, month, 1)

        return if (selectedDate.isAfter(todayUtc())) {
            dBinding.dateLayout.error = "Новая дата не должна превышать текущую!"
            false
        } else {
            dBinding.dateLayout.error = ""
            true
        }
    }

    private fun isValidDateFormat(text: String): Boolean {
        if (text.isEmpty()) return false
        return datePattern.matches(text)
    }
}

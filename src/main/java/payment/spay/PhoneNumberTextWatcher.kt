/*
 * Reformats a phone number field after each edit and puts the cursor back after the same number of
 * digits it followed before. All work happens in afterTextChanged, which reads and sets two flags
 * on the composite view. isFormatting marks the watcher's own setText so the edit it causes is
 * skipped. ignoreNextChange lets one edit pass unformatted, and it is cleared once used.
 */
package payment.spay

import android.text.Editable
import android.text.TextWatcher
import spay.sdk.view.PhoneNumberCompositeView

internal class PhoneNumberTextWatcher(
    private val phoneNumberCompositeView: PhoneNumberCompositeView
) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(editable: Editable?) {
        // Without the isFormatting check, the setText below would re-enter this method with
        // already formatted text.
        if (phoneNumberCompositeView.isFormatting || editable == null) return

        if (phoneNumberCompositeView.ignoreNextChange) {
            phoneNumberCompositeView.ignoreNextChange = false
            return
        }

        val cursorPos = phoneNumberCompositeView.selectionStart
        // Being at the end is judged on the unformatted text, so appending keeps the cursor at the
        // end of the formatted text.
        val isAtEnd = cursorPos == editable.length
        // Number of digits before the cursor, used to restore its place after formatting
        val textLengthBeforeCursor = editable.take(cursorPos.coerceAtLeast(0)).count { it.isDigit() }

        val formatted = PhoneNumberCompositeView.formatPhoneNumber(editable.toString())

        // Text that is already formatted is left alone, so the cursor is not moved.
        if (formatted != editable.toString()) {
            phoneNumberCompositeView.isFormatting = true
            phoneNumberCompositeView.setText(formatted)

            val newCursorPos = when {
                textLengthBeforeCursor == 0 -> formatted.length
                isAtEnd -> formatted.length
                // Walks the formatted text until it has passed as many digits as preceded the
                // cursor, then puts the cursor just after that digit. For example, with three
                // digits before the cursor and formatted text "12 34", the third digit sits at
                // index 3, so the cursor goes to 4. If there are fewer digits, newPos stays at the
                // end.
                textLengthBeforeCursor > 0 -> {
                    var digitsCount = 0
                    var newPos = formatted.length
                    for (i in formatted.indices) {
                        if (formatted[i].isDigit()) {
                            digitsCount++
                        }
                        if (digitsCount == textLengthBeforeCursor) {
                            newPos = i + 1
                            break
                        }
                    }
                    newPos
                }
                else -> formatted.length
            }

            phoneNumberCompositeView.setSelection(newCursorPos)
            // The flag is cleared only after setSelection, so both programmatic changes are
            // covered.
            phoneNumberCompositeView.isFormatting = false
        }
    }
}

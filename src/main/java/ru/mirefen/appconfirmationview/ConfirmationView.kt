/*
 * A numeric code entry widget that draws one SymbolView per position and takes its input from key
 * events rather than an EditText. onKey routes presses to appendDigit or deleteLast, which assign
 * enteredCode; its setter validates, notifies the listener and redraws. style must be set before
 * any code is assigned or drawn.
 */
package ru.mirefen.appconfirmationview

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.InputType
import android.util.AttributeSet
import android.view.AbsSavedState
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.LinearLayout
import android.widget.Space
import androidx.core.view.children

class ConfirmationView : LinearLayout {

    var enteredCode: String = ""
        set(value) {
            // codeLength reads style!!, so assigning before style is set throws. A value longer
            // than codeLength throws IllegalArgumentException, e.g. "12345" with length 4.
            require(value.length <= codeLength) {
                "enteredCode=$value is longer than $codeLength"
            }
            field = value
            // Runs after the field is stored, so isComplete reflects the new value: with length 4,
            // "123" gives false and "1234" gives true.
            this.onChangeListener?.onCodeChanged(value, enteredCode.length == codeLength)
            if (value.length == codeLength) {
                hideKeyboard()
            }
            updateSymbols()
        }

    fun interface OnChangeListener {
        fun onCodeChanged(code: String, isComplete: Boolean)
    }


    internal var style: Style? = null
        set(value) {
            // An equal style changes nothing; a new one drops every child so that updateSymbols
            // rebuilds them at the new length and spacing.
            if (value == field) return
            field = value
            removeAllViews()
            updateSymbols()
        }

    var onChangeListener: OnChangeListener? = null


    override fun onCheckIsTextEditor(): Boolean = true

    /**
     * Requests a number keyboard with a Done action; the digits themselves are read from key
     * events in onKey.
     */
    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        outAttrs.apply {
            inputType = InputType.TYPE_CLASS_NUMBER
            imeOptions = EditorInfo.IME_ACTION_DONE
        }
        return BaseInputConnection(this, false)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            requestFocus()
            showKeyboard()
            return true
        }
        return super.onTouchEvent(event)
    }

    private fun appendDigit(digit: Char) {
        // Extra digits are dropped once the code is full, so typing never reaches the setter's
        // require.
        if (enteredCode.length == codeLength) return
        enteredCode = enteredCode + digit
    }

    private fun deleteLast() {
        if (enteredCode.isEmpty()) return
        enteredCode = enteredCode.dropLast(1)
        updateSymbolSelection()
    }

    private fun rebuildSymbolViews() {
        removeAllViews()
        // Creates codeLength symbols with a Space between neighbours, so length 4 yields 4 symbols
        // and 3 spacers, 7 children.
        repeat(codeLength) { i ->
            addView(SymbolView(context, style!!.symbolViewStyle).apply {
                state = SymbolView.State(
                    selected = i == enteredCode.length
                )
            })

            if (i < codeLength - 1) {
                addView(Space(context).apply {
                    layoutParams = ViewGroup.LayoutParams(style!!.symbolsSpacing, 0)
                })
            }
        }
    }

    /**
     * Skips the spacers, so the index of each item matches its position in the code.
     */
    private val symbolSubviews: Sequence<SymbolView> get() = children.filterIsInstance<SymbolView>()

    private fun updateSymbolSelection() {
        symbolSubviews.forEachIndexed { i, view ->
            view.state = view.state.copy(selected = i == enteredCode.length)
        }
    }

    private fun updateSymbols() {
        if (codeLength != symbolSubviews.count()) {
            rebuildSymbolViews()
        }

        symbolSubviews.forEachIndexed { i, view ->
            view.state = SymbolView.State(
                symbol = enteredCode.getOrNull(i),
                selected = enteredCode.length == i
            )
        }
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The key listener is set on each attach and routes key events to onKey.
        setOnKeyListener { _, keyCode, event -> onKey(keyCode, event) }


        postDelayed({
            requestFocus()
            showKeyboard()
        }, 500)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        return SavedState(superState, enteredCode)
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }

        super.onRestoreInstanceState(state.superState)
        // Goes through the setter, so the listener is notified and the symbols are redrawn with
        // the restored code.
        enteredCode = state.enteredCode
    }


    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    data class Style(
        val codeLength: Int,
        val symbolsSpacing: Int,
        val symbolViewStyle: SymbolView.Style
    )


    private class SavedState(
        superState: Parcelable?,
        val enteredCode: String
    ) : BaseSavedState(superState) {

        // Reads in writeToParcel's order: the parent's state, then the code.
        private constructor(source: Parcel) : this(
            source.readParcelable(SavedState::class.java.classLoader) ?: AbsSavedState.EMPTY_STATE,
            source.readString().orEmpty()
        )

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeString(enteredCode)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel) = SavedState(source)
                override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
            }
        }
    }

    companion object

    private fun onKey(keyCode: Int, event: KeyEvent): Boolean {
        when {
            // Only key-down events act. Digits, delete and enter are consumed; anything else is
            // left to other handlers.
            event.action != KeyEvent.ACTION_DOWN -> return false
            isDigitKey(event) -> appendDigit(event.keyCharacterMap.getNumber(keyCode))
            event.keyCode == KeyEvent.KEYCODE_DEL -> deleteLast()
            event.keyCode == KeyEvent.KEYCODE_ENTER -> hideKeyboard()
            else -> return false
        }
        return true
    }

    private fun isDigitKey(keyEvent: KeyEvent): Boolean {
        val keyCode = keyEvent.keyCode
        // Only the top-row digit codes count; numeric keypad codes are not matched.
        return keyCode in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9
    }
}

/*
 * Compound row view that inflates a title and a value text into itself; setName and setValue fill
 * the texts, and a click on the inflated root calls the selection listener.
 */
package ru.mirefen.mobile.appatomnew.core.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import ru.mirefen.mobile.appatomnew.core.extension.setSafeClickListener
import ru.mirefen.mobile.databinding.ComponentNamedValueTickRBinding

class TextNamedValue @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = ComponentNamedValueTickRBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        with(binding) {
            // The listener is read at click time, so one set after construction still fires; with
            // none set, the click does nothing.
            root.setSafeClickListener {
                selectedClickListener?.invoke()
            }
        }
    }

    var selectedClickListener: (() -> Unit)? = null

    fun setName(name: String) {
        binding.titleText.text = name
    }

    fun setValue(value: String) {
        binding.valueText.text = value
    }

    /**
     * Has the same effect as assigning selectedClickListener directly.
     */
    fun setOnSelectedListener(listener: () -> Unit) {
        selectedClickListener = listener
    }

}

/*
 * Label and value pair view; setName and setValue replace the two texts of a layout inflated into
 * it at construction.
 */
package ru.mirefen.mobile.appatomnew.core.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ru.mirefen.mobile.databinding.ComponentTextValueBoldBinding

class TextValueBold @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passing true attaches the inflated layout to this view, so no addView call follows.
     */
    private val binding = ComponentTextValueBoldBinding.inflate(LayoutInflater.from(context), this, true)

    fun setName(name: String) {
        binding.labelText.text = name
    }

    fun setValue(value: String) {
        binding.valueText.text = value
    }
}

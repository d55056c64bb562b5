/*
 * Label and value pair with the same shape as TextValueBold, but bound to
 * ComponentTextValueRegularBinding; setName and setValue replace its two texts.
 */
package ru.mirefen.mobile.appatomnew.core.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ru.mirefen.mobile.databinding.ComponentTextValueRegularBinding

class TextValueRegular @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ComponentTextValueRegularBinding.inflate(LayoutInflater.from(context), this, true)

    fun setName(name: String) {
        binding.labelText.text = name
    }

    fun setValue(value: String) {
        binding.valueText.text = value
    }
}

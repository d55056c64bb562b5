/*
 * Turns parsed terms text into a spannable with clickable parts and shows it in the phone number
 * fragment's terms view. Each link gets a TermsClickableSpan over its matching substring range.
 * The view is made visible only after the text is set. An empty result string leaves the view
 * unchanged.
 */
package payment.spay

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import kotlinx.coroutines.flow.FlowCollector

/** Цепочка сбора коллектора, для отображения текста с кликабельностью в нем и его отображение */
class TermsTextCollector(val fragment: PhoneNumberFragment) :
    FlowCollector<ParsedStringData> {
    /** Составляем SpannableStringBuilder из извлеченных из полученного класса данных */
    override suspend fun emit(value: ParsedStringData) {
        value.apply {
            if (resultString.isNotEmpty()) {
                val spannableString = SpannableStringBuilder(this.resultString)
                // Link i is spanned over substringIndexes[i], so there must be at least as many
                // ranges as links. For example, two links use ranges 0 and 1.
                links.forEachIndexed { index, use ->
                    spannableString.setSpan(
                        TermsClickableSpan(fragment, use),
                        substringIndexes[index].start,
                        substringIndexes[index].end,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }

                //Отображаем полученную строку и параллельно отрисуем отображение textView
                (fragment.binding ?: throw BindingErrors.NOT_BOUND).spaySlpnStvTermsOfService.run {
                    // LinkMovementMethod is needed for the clickable spans to receive taps;
                    // without it they are drawn but do not react.
                    this.movementMethod = LinkMovementMethod.getInstance()
                    this.setText(spannableString, TextView.BufferType.SPANNABLE)
                }
                (fragment.binding ?: throw BindingErrors.NOT_BOUND).spaySlpnStvTermsOfService.visibility = View.VISIBLE
            }
        }
    }

}

/*
 * Binds a fixed list of installment items into rows of one layout, each held by a
 * PaymentViewHolder. onBindViewHolder fills the date and amount texts and, for items with a
 * write-off date, applies the bold style and green bullet; onThemeChanged rebinds every row so
 * theme resources are read again.
 */
package payment.spay

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import spay.sdk.R

// Adapter for displaying installment payment items in a RecyclerView
class PaymentsInstallmentsAdapter(
    private val payments: List<PaymentItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SPayThemeAware {

    override fun getItemCount(): Int {
        return payments.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only PaymentViewHolder, whatever the
        // view type.
        val paymentVH = holder as PaymentViewHolder
        val item = payments[position]

        // Set write-off date text (formatted with AmountFormatter)
        val amount = AmountFormatter.format(item.amount, paymentVH.itemView.context)
        paymentVH.actvWriteOffDate.text = amount

        // Set rub amount text with formatAmount
        val actvAmount = paymentVH.actvAmount
        val rubAmount = item.rubAmount
        val currencySuffix = item.suffix
        // A null suffix becomes an empty string, so the template still receives both arguments.
        actvAmount.text = actvAmount.context.getString(
            R.string.spay_rub_amount_template,
            AmountFormat.format(rubAmount),
            currencySuffix ?: ""
        )

        // Highlighted items get the bold main text style and a green bullet
        if (item.hasWriteOffDate) {
            val actvWriteOff = paymentVH.actvWriteOffDate
            actvWriteOff.setTextAppearance(R.style.SpayMainTextStyle)
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, which matches getDimension, since that already
            // returns pixels.
            actvWriteOff.setTextSize(0, actvWriteOff.resources.getDimension(R.dimen.spay_bnpl_graph_bold_text_size))
            // set typeface bold (style 1 = Typeface.BOLD)
            val boldTf = actvWriteOff.typeface
            actvWriteOff.setTypeface(boldTf, 1)

            val actvAmountTv = paymentVH.actvAmount
            actvAmountTv.setTextAppearance(R.style.SpayMainTextStyle)
            actvAmountTv.setTextSize(0, actvAmountTv.resources.getDimension(R.dimen.spay_bnpl_graph_bold_text_size))
            val boldTf2 = actvAmountTv.typeface
            actvAmountTv.setTypeface(boldTf2, 1)

            // Green tint for bullet
            paymentVH.acivBullet.imageTintList = ColorStateList.valueOf(
                ResourcesCompat.getColor(paymentVH.itemView.resources, R.color.spay_main_bank_green_color, null)
            )

            // 8 is View.GONE and 0 is View.VISIBLE, so the bullet background is hidden only on the
            // last item.
            paymentVH.acivBulletBackground.visibility = if (item.isLast) 8 else 0
        }

        // Divider: invisible if last, visible otherwise
        paymentVH.divider.visibility = if (item.isLast) 4 else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutId = R.layout.spay_payment_in_installments_item
        // attachToRoot is false because RecyclerView attaches the row itself; parent supplies only
        // the layout params.
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return PaymentViewHolder(view)
    }

    override fun onThemeChanged() {
        // Rebinding the whole range reruns onBindViewHolder, which reads colors and styles from
        // resources again.
        notifyItemRangeChanged(0, payments.size)
    }
}

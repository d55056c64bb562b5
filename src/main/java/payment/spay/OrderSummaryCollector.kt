package payment.spay

import android.content.Context
import android.graphics.Paint
import android.view.View

import kotlinx.coroutines.flow.FlowCollector

class OrderSummaryCollector(val binding: OrderSummaryBinding, val context: Context) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    // Any value other than OrderAmountState throws ClassCastException.
    val data = value as OrderAmountState
    binding.totalAmount.text = AmountFormatter.format(data.totalAmount, context)
    // The old sum is shown struck through and hidden when there is none.
    binding.spaySlcsActvOrderSumOld.run {
      val original = data.discountAmount?.let { AmountFormatter.format(it, this.context) }
      visibility = if (original != null) View.VISIBLE else View.GONE
      text = original
      // Strike-through is added to the view's other paint flags.
      paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }
  }
}

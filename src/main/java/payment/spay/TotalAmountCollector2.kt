package payment.spay

import kotlinx.coroutines.flow.FlowCollector
import spay.sdk.R

/**
 * [binding] разметка, с которой будет работать коллектор
 */
/** Обновляет только поле с суммой оплаты на основании события [TotalAmountState]*/
class TotalAmountCollector2(
    val binding: SummaryBinding
) : FlowCollector<TotalAmountState> {

    override suspend fun emit(value: TotalAmountState) {
        // A null currency becomes an empty string, so only the formatted amount fills the pattern.
        binding.spaySlobActvTotal.text = binding.spaySlobActvTotal.context.getString(
            /* resId = */ R.string.spay_currency_pattern,
            /* ...formatArgs = */ AmountFormat.format(value.amount),
            value.currency ?: ""
        )

    }
}

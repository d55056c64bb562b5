/*
 * Flow collector that formats each emitted Amount with the stored Context and writes the resulting
 * text into the collector's amountView.
 */
package payment.spay;

import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class AmountTextFlowCollector implements FlowCollector {
    public final ViewStateCollector viewStateCollector;
    public final Context context;

    public AmountTextFlowCollector(ViewStateCollector viewStateCollector, Context context) {
        this.viewStateCollector = viewStateCollector;
        this.context = context;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // A value that is not an Amount throws ClassCastException here; emit finishes without
        // suspending and returns Unit.
        Amount amount = (Amount) obj;
        this.viewStateCollector.amountView.setText(AmountFormatter.format(amount, this.context));
        return Unit.INSTANCE;
    }
}

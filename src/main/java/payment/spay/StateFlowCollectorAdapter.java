package payment.spay;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow collector that sets the switch view's checked state from each emitted Boolean.
 */
public final class StateFlowCollectorAdapter implements FlowCollector {
    public final StateFlowCollector stateFlowCollector;

    public StateFlowCollectorAdapter(StateFlowCollector stateFlowCollector) {
        this.stateFlowCollector = stateFlowCollector;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Unboxing means a null emission throws NullPointerException, and a non-Boolean emission
        // throws ClassCastException.
        boolean booleanValue = (Boolean) obj;
        this.stateFlowCollector.switchView.setChecked(booleanValue);
        return Unit.INSTANCE;
    }
}

/*
 * Flow collector tied to a NoCardFragment that handles each emitted value as a BooleanWrapper,
 * invoking it with a new FailureSoundPlayer built around that fragment; any other value type fails
 * the cast.
 */
package payment.spay;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;

public final class EmitCollector implements FlowCollector {
    public final NoCardFragment fragment;

    public EmitCollector(NoCardFragment noCardFragment) {
        this.fragment = noCardFragment;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        Object invoke = ((BooleanWrapper) obj).invoke(new FailureSoundPlayer(null, this.fragment), continuation);
        // Returning the suspension marker lets the coroutine resume later; any other result means
        // the invocation finished, so Unit is returned.
        if (invoke == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return invoke;
        }
        return Unit.INSTANCE;
    }
}

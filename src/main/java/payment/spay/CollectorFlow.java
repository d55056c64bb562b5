/*
 * Flow that collects its source through a ForwardingCollector wrapped around the downstream
 * collector.
 */
package payment.spay;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class CollectorFlow implements Flow {
    public final SourceFlow source;

    public CollectorFlow(SourceFlow source) {
        this.source = source;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.source.collect(new ForwardingCollector(flowCollector), continuation);
        // The suspension marker is passed back so the caller suspends; any other result is
        // replaced by Unit to signal that collection finished.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}

/*
 * Exposes a StateFlow as a Flow whose values pass through a MappedStateCollector built from the
 * state mapper, the data contract and the config repository. Each collect call creates its own
 * collector wrapping the downstream one, so concurrent collectors share no mapping state from this
 * class.
 */
package payment.spay;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

public final class MappedStateFlow implements Flow {
    public final StateFlow source;
    public final StateMapper transform;
    public final SPayDataContract config;
    public final SPaySdkConfigRepository settings;

    public MappedStateFlow(StateFlow stateFlow, StateMapper stateMapper, SPayDataContract sPayDataContract, SPaySdkConfigRepository sPaySdkConfigRepository) {
        this.source = stateFlow;
        this.transform = stateMapper;
        this.config = sPayDataContract;
        this.settings = sPaySdkConfigRepository;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // StateFlow collection does not complete normally, so in practice this call suspends or
        // ends through cancellation; the Unit branch is reached only if the source collect
        // returns.
        Object collect = this.source.collect(new MappedStateCollector(flowCollector, this.transform, this.config, this.settings), continuation);
        if (collect == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}

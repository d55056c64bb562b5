package payment.spay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory that returns a new DefaultStateSource on every get and takes nothing from the module
 * passed to its constructor.
 */
public final class StateProvider implements Factory<StateSource> {
    @Override
    public final StateSource get() {
        return (StateSource) Preconditions.checkNotNullFromProvides(new DefaultStateSource());
    }

    public StateProvider(StateModule module) {
    }
}

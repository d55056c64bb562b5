package payment.spay;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Provider that reads the config repository from the component's configRepositoryProvider.
 */
public final class SPaySdkConfigRepositoryProvider implements Provider<SPaySdkConfigRepository> {
    public final PayComponent component;

    public SPaySdkConfigRepositoryProvider(PayComponent component) {
        this.component = component;
    }

    @Override
    public final SPaySdkConfigRepository get() {
        // The component must be a PayComponentImpl, or the cast throws ClassCastException.
        return (SPaySdkConfigRepository) Preconditions.d((SPaySdkConfigRepository) ((PayComponentImpl) this.component).configRepositoryProvider.get());
    }
}

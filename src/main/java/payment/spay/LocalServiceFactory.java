/*
 * Dagger factory that ignores its module; every get() builds a new LocalService, so the non-null
 * check always passes.
 */
package payment.spay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalServiceFactory implements Factory {
    public LocalServiceFactory(LocalServiceModule module) {
    }

    @Override // javax.inject.Provider
    public final Object get() {
        return (LocalService) Preconditions.checkNotNullFromProvides(new LocalService());
    }
}

/*
 * Dagger factory that ignores its module; every get() builds a new LocalHelper, which always
 * passes the non-null check.
 */
package payment.spay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalHelperFactory implements Factory {
    public LocalHelperFactory(LocalHelperModule module) {
    }

    @Override // javax.inject.Provider
    public final Object get() {
        return (LocalHelper) Preconditions.checkNotNullFromProvides(new LocalHelper());
    }
}

/*
 * Feature handler that reports every feature key as enabled and ignores all state updates.
 */
package payment.spay;

public final class AlwaysEnabledFeatureHandler implements TagHandler {
    @Override
    public final void applyState(FeatureUpdate newState) {
    }

    @Override
    public final Object isEnabled(FeatureKey feature) {
        return Boolean.TRUE;
    }
}

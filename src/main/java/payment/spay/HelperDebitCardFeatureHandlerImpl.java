package payment.spay;

/**
 * Feature handler that ignores updates and reports every feature key as enabled; its toString
 * always shows the config flag as true.
 */
public final class HelperDebitCardFeatureHandlerImpl implements TagHandler {
    @Override
    public final void applyState(FeatureUpdate feature) {
    }

    @Override
    public final Object isEnabled(FeatureKey feature) {
        return Boolean.TRUE;
    }

    @Override
    public final String toString() {
        return "HelperDebitCardFeatureHandlerImpl(isHelperDebitCardEnabledByConfig=" + true + ')';
    }
}

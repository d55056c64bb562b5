package payment.spay;

/**
 * Abstract feature update carrying one value, fixed at construction, which VersionFeatureHandler
 * reads through its subtypes.
 */
public abstract class SpayValueHolder implements FeatureUpdate {
    public final Object value;

    public SpayValueHolder(Object value) {
        this.value = value;
    }
}

package payment.spay;

/**
 * Empty interface that declares no methods of its own.
 */
public interface FeatureMarker {
}

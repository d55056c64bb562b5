package payment.spay;

/**
 * Marker interface; it adds no members to BaseMarker.
 */
public interface ProviderHolder extends BaseMarker {
}

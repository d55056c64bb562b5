package payment.spay;

/**
 * Shared stateless instance; the class declares no members of its own.
 */
public final class PrimaryProviderHolder implements ProviderHolder {
    public static final PrimaryProviderHolder INSTANCE = new PrimaryProviderHolder();
}

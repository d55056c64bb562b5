package payment.spay;

/**
 * Shared single instance of ProviderHolder that carries no state.
 */
public final class SecondaryProviderHolder implements ProviderHolder {
    public static final SecondaryProviderHolder INSTANCE = new SecondaryProviderHolder();
}

package payment.spay;

/**
 * Shared single instance of the BaseProviderHolder subtype, with no state of its own.
 */
public final class DefaultProviderHolder extends BaseProviderHolder {
    public static final DefaultProviderHolder INSTANCE = new DefaultProviderHolder();
}

package payment.spay;

/**
 * Empty abstract class, extended by DefaultProviderHolder, that declares no members.
 */
public abstract class BaseProviderHolder {
}

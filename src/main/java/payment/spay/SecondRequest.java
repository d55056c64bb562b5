package payment.spay;

/**
 * Shared single instance of a stateless Request.
 */
public final class SecondRequest implements Request {
    public static final SecondRequest INSTANCE = new SecondRequest();
}

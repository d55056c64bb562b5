package payment.spay;

/**
 * Shared single instance of a stateless Request.
 */
public final class FirstRequest implements Request {
    public static final FirstRequest INSTANCE = new FirstRequest();
}

package payment.spay;

/**
 * Shared single instance of a stateless Action.
 */
public final class SecondAction implements Action {
    public static final SecondAction INSTANCE = new SecondAction();
}

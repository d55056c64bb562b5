package payment.spay;

/**
 * Shared single instance of a stateless Action.
 */
public final class FirstAction implements Action {
    public static final FirstAction INSTANCE = new FirstAction();
}

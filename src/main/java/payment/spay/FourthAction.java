package payment.spay;

/**
 * Shared single instance of another stateless Action.
 */
public final class FourthAction implements Action {
    public static final FourthAction INSTANCE = new FourthAction();
}

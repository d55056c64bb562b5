package payment.spay;

/**
 * Shared single instance of a stateless Action.
 */
public final class ThirdAction implements Action {
    public static final ThirdAction INSTANCE = new ThirdAction();
}

package payment.spay;

/**
 * Shared single instance of a stateless Effect.
 */
public final class FirstEffect extends Effect {
    public static final FirstEffect INSTANCE = new FirstEffect();
}

package payment.spay;

/**
 * Shared single instance of a stateless Effect.
 */
public final class ThirdEffect extends Effect {
    public static final ThirdEffect INSTANCE = new ThirdEffect();
}

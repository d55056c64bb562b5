package payment.spay;

/**
 * Shared single instance of a stateless Effect.
 */
public final class SecondEffect extends Effect {
    public static final SecondEffect INSTANCE = new SecondEffect();
}

package payment.spay;

/**
 * Shared Outcome instance that carries no data.
 */
public final class EmptyOutcome extends Outcome {
    public static final EmptyOutcome INSTANCE = new EmptyOutcome();
}

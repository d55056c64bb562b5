package payment.spay;

/**
 * Shared single instance of a Signal subtype that carries no state of its own.
 */
public final class BasicSignal extends Signal {
    public static final BasicSignal INSTANCE = new BasicSignal();
}

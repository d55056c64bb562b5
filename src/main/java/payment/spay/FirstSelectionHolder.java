package payment.spay;

/**
 * Shared single instance of a BaseSelectionHolder with no fields.
 */
public final class FirstSelectionHolder extends BaseSelectionHolder {
    public static final FirstSelectionHolder INSTANCE = new FirstSelectionHolder();
}

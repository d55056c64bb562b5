package payment.spay;

/**
 * Shared single instance of a BaseSelectionHolder with no fields.
 */
public final class SecondSelectionHolder extends BaseSelectionHolder {
    public static final SecondSelectionHolder INSTANCE = new SecondSelectionHolder();
}

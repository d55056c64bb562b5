package payment.spay;

/**
 * Shared single instance of a BaseSelectionHolder with no fields.
 */
public final class ThirdSelectionHolder extends BaseSelectionHolder {
    public static final ThirdSelectionHolder INSTANCE = new ThirdSelectionHolder();
}

package payment.spay;

import spay.sdk.api.SPaymentTool;

/**
 * Maps SPaymentTool ordinals to ints: PAYMENT_ACCOUNTS to 1 and CARDS to 2. Unlisted constants
 * stay 0, and a constant absent at run time is skipped.
 */
public abstract class SPaymentToolSwitchMap {
    public static final int[] $SwitchMap$spay$sdk$api$SPaymentTool;

    static {
        int[] iArr = new int[SPaymentTool.values().length];
        try {
            iArr[SPaymentTool.PAYMENT_ACCOUNTS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[SPaymentTool.CARDS.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        $SwitchMap$spay$sdk$api$SPaymentTool = iArr;
    }
}

package payment.spay;

import spay.sdk.api.SPayStage;

/**
 * Maps each SPayStage constant's ordinal to a small int: Prod to 1, SandBoxWithoutBankApp to 2 and
 * SandboxRealBankApp to 3. Other constants stay 0, and a constant absent at run time is skipped
 * through the NoSuchFieldError catch.
 */
public abstract class SPayStageSwitchMap {
    public static final int[] $SwitchMap$spay$sdk$api$SPayStage;

    static {
        int[] iArr = new int[SPayStage.values().length];
        try {
            iArr[SPayStage.Prod.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[SPayStage.SandBoxWithoutBankApp.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            iArr[SPayStage.SandboxRealBankApp.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        $SwitchMap$spay$sdk$api$SPayStage = iArr;
    }
}

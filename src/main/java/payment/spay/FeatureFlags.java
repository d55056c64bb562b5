package payment.spay;

/**
 * Holds two mutable static switches that are shared across the process; both start as true.
 */
public abstract class FeatureFlags {
    public static boolean enabled = true;
    public static boolean secondaryEnabled = true;
}

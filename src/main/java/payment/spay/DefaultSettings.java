/*
 * BaseDialogFragment subtype whose single shared instance lives in INSTANCE.
 */
package payment.spay;

public final class DefaultSettings extends BaseDialogFragment {
    public static final DefaultSettings INSTANCE = new DefaultSettings();

}

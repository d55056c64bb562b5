/*
 * ViewEvent subtype exposing one shared instance through the static INSTANCE field.
 */
package payment.spay;

public final class DefaultRules extends ViewEvent {
    public static final DefaultRules INSTANCE = new DefaultRules();

}

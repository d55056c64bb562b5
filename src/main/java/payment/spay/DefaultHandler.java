/*
 * Handler implementation exposing one shared instance through the static INSTANCE field.
 */
package payment.spay;

public final class DefaultHandler implements Handler {
    public static final DefaultHandler INSTANCE = new DefaultHandler();

}

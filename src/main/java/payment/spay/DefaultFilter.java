/*
 * Filter implementation exposing one shared instance through the static INSTANCE field.
 */
package payment.spay;

public final class DefaultFilter implements Filter {
    public static final DefaultFilter INSTANCE = new DefaultFilter();

}

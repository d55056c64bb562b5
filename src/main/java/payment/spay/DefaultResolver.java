/*
 * Resolver implementation exposing one shared instance through the static INSTANCE field.
 */
package payment.spay;

public final class DefaultResolver implements Resolver {
    public static final DefaultResolver INSTANCE = new DefaultResolver();

}

/*
 * Config subtype whose single shared instance is created at class loading.
 */
package payment.spay;

public final class DefaultConfig extends Config {
    public static final DefaultConfig INSTANCE = new DefaultConfig();

}

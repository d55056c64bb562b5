/*
 * Null check returning its argument, so it can wrap an expression inline; null throws a
 * message-less NullPointerException.
 */
package platform.mobile.clickstream.utils;

public final class Preconditions {

    private Preconditions() {
        throw new UnsupportedOperationException();
    }

    public static <T> T checkNotNull(final T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

}

/*
 * Static-only holder with no members; its throwing constructor blocks instantiation.
 */
package platform.mobile.clickstream.utils;

public final class StringUtils {

    private StringUtils() {
        throw new UnsupportedOperationException();
    }
}

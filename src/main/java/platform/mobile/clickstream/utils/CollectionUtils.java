/*
 * Null-tolerant emptiness checks: null counts as empty, so isNotEmpty(null) returns false. The
 * throwing private constructor blocks instantiation of this static-only holder.
 */
package platform.mobile.clickstream.utils;

import java.util.Collection;

public final class CollectionUtils {

    private CollectionUtils() {
        throw new UnsupportedOperationException();
    }

    public interface TransformFunction<F, T> {
    }

    public static boolean isNullOrEmpty(final Collection collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(final Collection collection) {
        return !isNullOrEmpty(collection);
    }
}

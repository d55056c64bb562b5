/*
 * Source of integer progress values that go to a settable callback, with a close method.
 */
package zone.bi.mobile.fingerprint.impl.cs;

public interface ValueProvider {
    void setListener(ValueCallback sink);

    void close();

    interface ValueCallback {
        void onProgress(int value);
    }
}

/*
 * Base SDK that owns a component registry built from the Android context. It runs a synchronous
 * init sequence: store the listener, clear the error, run the subclass initialize, then report the
 * outcome.
 */
package zone.bi.mobile.sdk;

import android.content.Context;

import bz.ComponentRegistry;
import bz.StringUtils;

abstract class AbstractBmsSdk implements BaseBmsSdk {

    private final ComponentRegistry registry;
    private String error;
    private BmsSdkInitListener listener;

    protected AbstractBmsSdk(Context context) {
        this.registry = new ComponentRegistry(context);
    }

    private void notifyListener() {
        if (listener != null) {
            // A null or empty error counts as success; with no listener, nothing is reported.
            if (StringUtils.isEmpty(error)) {
                listener.onInitSuccess();
            } else {
                listener.onInitError(error);
            }
        }
    }

    protected void clearError() {
        this.error = null;
    }

    protected void completeInit() {
        notifyListener();
        // Dropping the listener means each init call notifies it at most once and does not keep it
        // afterwards.
        this.listener = null;
    }

    protected abstract void initialize();

    protected ComponentRegistry getRegistry() {
        return registry;
    }

    public void init(BmsSdkInitListener listener) {
        this.listener = listener;
        clearError();
        initialize();
        completeInit();
    }
}

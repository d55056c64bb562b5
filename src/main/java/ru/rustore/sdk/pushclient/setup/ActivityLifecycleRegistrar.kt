/*
 * Adapts Android activity lifecycle events to optional Kotlin lambdas. registerCallbacks wraps the
 * seven handlers in a private ActivityCallbacks object and registers that object on the
 * application. The platform then calls each override, which runs the matching lambda if one was
 * given. No reference to the registered object is kept, so this class cannot unregister it.
 */
package ru.rustore.sdk.pushclient.setup

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ActivityLifecycleRegistrar(
    private val application: Application
) {

    /**
     * Each call registers a new object, so calling twice makes every non-null handler fire twice
     * per event; passing null ignores that event.
     */
    fun registerCallbacks(
        onCreated: ((Activity, Bundle?) -> Unit)?,
        onStarted: ((Activity) -> Unit)?,
        onResumed: ((Activity) -> Unit)?,
        onPaused: ((Activity) -> Unit)?,
        onStopped: ((Activity) -> Unit)?,
        onSaveInstanceState: ((Activity, Bundle) -> Unit)?,
        onDestroyed: ((Activity) -> Unit)?
    ) {
        application.registerActivityLifecycleCallbacks(
            ActivityCallbacks(
                onCreated,
                onStarted,
                onResumed,
                onPaused,
                onStopped,
                onSaveInstanceState,
                onDestroyed
            )
        )
    }

    /**
     * Keeps the lambdas while registered; a null lambda makes its override a no-op, and the
     * created-event Bundle may be null while the save-state one cannot.
     */
    private class ActivityCallbacks(
        private val onCreated: ((Activity, Bundle?) -> Unit)?,
        private val onStarted: ((Activity) -> Unit)?,
        private val onResumed: ((Activity) -> Unit)?,
        private val onPaused: ((Activity) -> Unit)?,
        private val onStopped: ((Activity) -> Unit)?,
        private val onSaveInstanceState: ((Activity, Bundle) -> Unit)?,
        private val onDestroyed: ((Activity) -> Unit)?
    ) : Application.ActivityLifecycleCallbacks {

        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
            onCreated?.invoke(activity, bundle)
        }

        override fun onActivityDestroyed(activity: Activity) {
            onDestroyed?.invoke(activity)
        }

        override fun onActivityPaused(activity: Activity) {
            onPaused?.invoke(activity)
        }

        override fun onActivityResumed(activity: Activity) {
            onResumed?.invoke(activity)
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            onSaveInstanceState?.invoke(activity, outState)
        }

        override fun onActivityStarted(activity: Activity) {
            onStarted?.invoke(activity)
        }

        override fun onActivityStopped(activity: Activity) {
            onStopped?.invoke(activity)
        }
    }
}

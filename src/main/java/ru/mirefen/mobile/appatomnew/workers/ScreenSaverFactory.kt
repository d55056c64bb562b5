/*
 * WorkManager factory that builds ScreenSaverWorker through an injected map of ChildWorkerFactory
 * providers keyed by worker class, and declines every other worker class.
 */
package ru.mirefen.mobile.appatomnew.workers

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Inject
import javax.inject.Provider

class ScreenSaverFactory @Inject constructor(
    private val workerProviders: Map<Class<out ListenableWorker>, @JvmSuppressWildcards Provider<ChildWorkerFactory>>
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        // Matches on the fully qualified class name; a null return, for other names or a missing
        // map entry, lets WorkManager fall back to its default worker creation.
        return if (workerClassName == ScreenSaverWorker::class.qualifiedName) {
            workerProviders[ScreenSaverWorker::class.java]?.get()?.createWorker(appContext, workerParameters)
        } else {
            null
        }

    }
}

/*
 * Builds ChangeAccountWorker for WorkManager by looking up a ChildWorkerFactory provider in an
 * injected map keyed by worker class. Any other class name returns null, so another factory can
 * handle it.
 */
package ru.mirefen.mobile.appatomnew.presentation.main.lsworkers

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Inject
import javax.inject.Provider
import ru.mirefen.mobile.appatomnew.workers.ChildWorkerFactory

class ChangeAccountFactory
    @Inject
    constructor(
        private val workerProviders: Map<Class<out ListenableWorker>, @JvmSuppressWildcards Provider<ChildWorkerFactory>>,
    ) : WorkerFactory() {
        override fun createWorker(
            appContext: Context,
            workerClassName: String,
            workerParameters: WorkerParameters,
        ): ListenableWorker? {
            // The match is on the fully qualified class name; a missing map entry also yields
            // null.
            return if (workerClassName == ChangeAccountWorker::class.qualifiedName) {
                val factoryProvider = workerProviders[ChangeAccountWorker::class.java]
                factoryProvider?.get()?.createWorker(appContext, workerParameters)
            } else {
                null
            }
        }
    }

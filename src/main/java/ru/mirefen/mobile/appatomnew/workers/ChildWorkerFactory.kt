/*
 * Contract for objects that build one kind of WorkManager worker from an application context and
 * worker parameters.
 */
package ru.mirefen.mobile.appatomnew.workers

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

interface ChildWorkerFactory {

    fun createWorker(appContext: Context, params: WorkerParameters): ListenableWorker
}

/*
 * Coroutine worker that loops without end, waiting DELAY milliseconds between passes and, after
 * the first wait, fetching an auth token and then weather with a fixed string argument. Its nested
 * Factory holds the injected use cases and creates each worker, and ScreenSaverFactory reaches it
 * through the ChildWorkerFactory map.
 */
package ru.mirefen.mobile.appatomnew.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import javax.inject.Inject
import kotlinx.coroutines.delay
import ru.mirefen.mobile.appatomnew.domain.usecase.GetAuthTokenUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetWeatherUseCase

class ScreenSaverWorker(
    private val context: Context,
    workerParams: WorkerParameters,
    private val authTokenUseCase: GetAuthTokenUseCase,
    private val weatherUseCase: GetWeatherUseCase
) : CoroutineWorker(context, workerParams) {

    /**
     * Kept per instance, so every new worker skips its first request again.
     */
    private var isFirstRun = true

    companion object {
        const val DELAY = 10000L
    }

    // Polls the weather every DELAY ms, skipping the request on the first pass.
    override suspend fun doWork(): Result {
        // There is no exit, so no Result is ever returned, and the work ends only through
        // cancellation, for example at delay, which sits outside the try.
        while (true) {
            try {
                if (isFirstRun.not()) {
                    val authToken = authTokenUseCase.getAuthToken()
                    weatherUseCase.getWeather(authToken, "69100631433").result
                }
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
            delay(DELAY)
            // Cleared after the wait, so the first request comes about 10000 ms after start.
            isFirstRun = false
        }
    }

    class Factory @Inject constructor(
        private val authTokenUseCase: GetAuthTokenUseCase,
        private val weatherUseCase: GetWeatherUseCase
    ) : ChildWorkerFactory {
        override fun createWorker(appContext: Context, params: WorkerParameters): ListenableWorker {
            return ScreenSaverWorker(appContext, params, authTokenUseCase, weatherUseCase)
        }
    }
}

/*
 * Runs a one-time WorkManager job that asks the server to make the selected account the main one.
 * doWork gets a token and reads the selected account number from AccountsModel. It returns success
 * early when the current account's mainLs is "1", and otherwise maps the use case result to
 * success or failure. The nested Factory keeps the injected dependencies and creates workers for
 * ChangeAccountFactory.
 */
package ru.mirefen.mobile.appatomnew.presentation.main.lsworkers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.data.remote.model.DataResponseResult
import ru.mirefen.mobile.appatomnew.domain.entity.AccountData
import ru.mirefen.mobile.appatomnew.domain.usecase.ChangeAccountUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetAuthTokenUseCase
import ru.mirefen.mobile.appatomnew.presentation.main.AccountsModel
import ru.mirefen.mobile.appatomnew.workers.ChildWorkerFactory

class ChangeAccountWorker(
    context: Context,
    workerParameters: WorkerParameters,
    private val accountsModel: AccountsModel,
    private val getAuthTokenUseCase: GetAuthTokenUseCase,
    private val changeAccountUseCase: ChangeAccountUseCase,
) : CoroutineWorker(context, workerParameters) {
    /**
     * Every thrown error ends as failure rather than retry, so WorkManager does not rerun the job
     * by itself.
     */
    override suspend fun doWork(): Result {
        val jwt: String
        try {
            jwt = getAuthTokenUseCase.getAuthToken()
        } catch (t: Throwable) {
            return Result.failure()
        }

        val resp: DataResponseResult<*>
        try {
            val currentAccount = accountsModel.selectedAccountNumber
            // A blank token or blank selected account number fails at once, with no network call.
            if (jwt.isBlank() || currentAccount.isBlank()) {
                return Result.failure()
            }

            // A null current account does not count as main, so the change request is still sent.
            val currentItem: AccountData? = accountsModel.currentAccount.value
            if (currentItem?.mainLs == "1") {
                // Уже главный
                return Result.success()
            }

            resp = changeAccountUseCase.changeAccount(jwt, currentAccount)
        } catch (t: Throwable) {
            return Result.failure()
        }

        return try {
            if (resp.result) {
                Result.success()
            } else {
                Result.failure()
            }
        } catch (t: Throwable) {
            Result.failure()
        }
    }

    companion object {
        /**
         * The request has no input data or constraints; the worker reads its state from
         * AccountsModel when it runs.
         */
        fun createWorkRequest(): OneTimeWorkRequest {
            return OneTimeWorkRequest.Builder(ChangeAccountWorker::class.java).build()
        }
    }

    /**
     * The worker's dependencies are injected here rather than into the worker, whose constructor
     * WorkManager cannot fill.
     */
    class Factory @Inject constructor(
        private val accountsModel: AccountsModel,
        private val getAuthTokenUseCase: GetAuthTokenUseCase,
        private val changeAccountUseCase: ChangeAccountUseCase,
    ) : ChildWorkerFactory {
        override fun createWorker(
            context: Context,
            workerParameters: WorkerParameters,
        ): ListenableWorker {
            return ChangeAccountWorker(
                context,
                workerParameters,
                accountsModel,
                getAuthTokenUseCase,
                changeAccountUseCase,
            )
        }
    }
}

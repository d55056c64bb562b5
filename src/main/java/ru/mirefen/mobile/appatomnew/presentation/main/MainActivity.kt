/*
 * Hosts the signed-in main screen. It sends the user to the auth screen when there is no auth
 * token, or when the router emits an auth navigation event. On create, the build flavor decides
 * which in-app update path is wired: the RuStore view model's event stream, or the Google view
 * model's event and progress streams plus a resume-time update check. The Google progress snackbar
 * and its progress bar are held in two shared fields, which `showGoogleUpdateProgress` fills and
 * `dismissSnackbar` clears. Injection must run first in `onCreate`, because every later step reads
 * injected fields.
 */
package ru.mirefen.mobile.appatomnew.presentation.main

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.mirefen.mobile.App
import ru.mirefen.mobile.FlavorConfig
import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.data.local.TaskSessionManager
import ru.mirefen.mobile.appatomnew.di.ApplicationComponent
import ru.mirefen.mobile.appatomnew.domain.usecase.GetScreensaverStatusUseCase
import ru.mirefen.mobile.appatomnew.presentation.AuthRootActivity
import ru.mirefen.mobile.appatomnew.presentation.RouterViewModel
import ru.mirefen.mobile.appatomnew.presentation.inappupdate.AppUpdateSource
import ru.mirefen.mobile.appatomnew.presentation.inappupdate.Event
import ru.mirefen.mobile.appatomnew.presentation.inappupdate.GoogleUpdateProgress
import ru.mirefen.mobile.appatomnew.presentation.inappupdate.UpdateManagerGoogleViewModel
import ru.mirefen.mobile.appatomnew.presentation.inappupdate.UpdateManagerRuStoreViewModel
import ru.mirefen.mobile.appatomnew.workers.ScreenSaverWorker
import ru.mirefen.mobile.databinding.ActivityMainBinding

class MainActivity : AppCompatActivity() {

    @Inject
    lateinit var accountsModel: AccountsModel

    @Inject
    lateinit var taskSession: TaskSessionManager

    @Inject
    lateinit var screensaverStatusUseCase: GetScreensaverStatusUseCase

    private lateinit var binding: ActivityMainBinding
    private var snackbar: Snackbar? = null
    private var progressIndicator: LinearProgressIndicator? = null

    private val appComponent: ApplicationComponent by lazy {
        (application as App).component
    }

    private val routerViewModel: RouterViewModel by viewModels()
    private val ruStoreUpdateViewModel: UpdateManagerRuStoreViewModel by viewModels()
    private val googleUpdateViewModel: UpdateManagerGoogleViewModel by viewModels()

    /**
     * Registered as a field initializer so that registration happens before the activity reaches
     * STARTED, which the Activity Result API requires. Only the result code reaches the Google
     * view model.
     */
    private val updateResultLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            onUpdateResult(result)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before any use of `taskSession`, `accountsModel` or
        // `screensaverStatusUseCase`; reading a `lateinit` field before injection throws
        // `UninitializedPropertyAccessException`.
        appComponent.injectMainActivity(this)
        // Passes this activity's task id to the session manager before the token check below.
        taskSession.switchTask(taskId)

        if (!taskSession.hasAuthToken()) {
            // `super.onCreate` must still be called before finishing, or Android throws
            // `SuperNotCalledException`. Passing null keeps saved state from being restored into
            // an activity that is about to close.
            super.onCreate(null)
            startActivity(AuthRootActivity.createIntent(this))
            finish()
            return
        }

        // Saved state is dropped only when both conditions hold. For example, RESTORING with 0
        // accounts gives null, so the activity starts fresh. RESTORING with 2 accounts, or any
        // other status, keeps `savedInstanceState`.
        val restored = if (
            accountsModel.listStatus() == AccountListStatus.RESTORING &&
            accountsModel.accounts().isEmpty()
        ) null else savedInstanceState
        super.onCreate(restored)

        // Exactly one update path is wired per flavor. The RuStore view model gets the activity,
        // while the Google one gets the application context.
        if (FlavorConfig.currentFlavor() == FlavorConfig.Flavor.Rustore) {
            // Initialize update.
            ruStoreUpdateViewModel.initialize(this)
            observeRuStoreUpdate()
        } else {
            // Initialize update.
            googleUpdateViewModel.initialize(applicationContext)
            observeGoogleUpdateCancel()
            observeGoogleUpdateProgress()
        }

        // When the boolean resource is false, the screen is locked to portrait; otherwise the
        // orientation is left as declared.
        if (!resources.getBoolean(R.bool.telephony_able)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // The Google progress collector was launched above but only runs once STARTED, after
        // `onCreate` returns, so `binding` is already set when `showGoogleUpdateProgress` reads
        // `binding.root`.
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        applyObservers()

        // With the profile's screensaver switch on, the signed-in app starts the screen-saver worker (once: KEEP).
        if (screensaverStatusUseCase.getScreensaverStatus()) {
            // The unique name is the key `KEEP` checks against. When the status is false, nothing
            // is enqueued here and no existing work is cancelled.
            WorkManager.getInstance(application).enqueueUniqueWork(
                "ScreenSaverWorker", ExistingWorkPolicy.KEEP, OneTimeWorkRequest.Builder(ScreenSaverWorker::class.java).build()
            )
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
    }

    /**
     * Runs on every resume for the Google flavor and hands over the launcher, so the view model
     * can start its intent-sender flow from here.
     */
    override fun onResume() {
        super.onResume()
        if (FlavorConfig.currentFlavor() == FlavorConfig.Flavor.Google) {
            googleUpdateViewModel.checkForUpdate(updateResultLauncher)
        }
    }

    /**
     * Collects `mainFlow` only while at least STARTED. Only `NavigateToAuthScreen` is acted on;
     * every other event is ignored.
     */
    private fun applyObservers() {
        this.lifecycleScope.launch {
            routerViewModel.mainFlow
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .onEach { navEvent ->
                    when (navEvent) {
                        is RouterViewModel.NavEvent.NavigateToAuthScreen -> {
                            openAuthScreen()
                        }

                        else -> Unit
                    }
                }
                .collect()
        }
    }

    /**
     * For Google, the progress snackbar is dismissed first so the two do not stack. The new
     * snackbar is a local and is not stored in `snackbar`, so a later `dismissSnackbar` does not
     * remove it; it stays until its action is used or it is swiped away.
     */
    private fun showUpdateSnackbar(appUpdateSource: AppUpdateSource) {
        if (appUpdateSource == AppUpdateSource.GOOGLE) {
            // Remove the download progress indicator.
            dismissSnackbar()
        }
        val snackBar = Snackbar.make(
            findViewById<View>(R.id.main),
            getString(R.string.update_message),
            Snackbar.LENGTH_INDEFINITE
        )
        snackBar.setAction(getString(R.string.restart)) {
            runUpdateAction(
                appUpdateSource = appUpdateSource,
                it = it
            )
        }
        snackBar.show()
    }

    /**
     * The RuStore path starts the store's update flow; the Google path completes an already
     * downloaded update.
     */
    private fun runUpdateAction(appUpdateSource: AppUpdateSource, it: View) {
        when (appUpdateSource) {
            AppUpdateSource.RU_STORE -> {
                ruStoreUpdateViewModel.startUpdateFlow()
            }
            AppUpdateSource.GOOGLE -> {
                googleUpdateViewModel.completeUpdate()
            }
        }
    }

    /**
     * The flags are locals captured by the collecting coroutine, so they last as long as the
     * collector and persist across stop/start. Each message appears at most once per collector.
     * For example, two `UpdateDownloaded` events show one snackbar. The flags are never reset, so
     * a second failure does not toast again.
     */
    private fun observeGoogleUpdateCancel() {
        var updateDownloaded = false
        var updateFailed = false
        var updateInstalling = false
        this.lifecycleScope.launch {
            googleUpdateViewModel.sharedEvents
                .flowWithLifecycle(this@MainActivity.lifecycle)
                .collect { event ->
                    when (event) {
                        Event.StatusIsNotChange -> {}
                        Event.UpdateDownloaded -> {
                            if (!updateDownloaded) {
                                showUpdateSnackbar(AppUpdateSource.GOOGLE)
                            }
                            updateDownloaded = true
                        }
                        Event.UpdateDownloading -> {}
                        Event.UpdateFailed -> {
                            if (!updateFailed) {
                                Toast.makeText(
                                    this@MainActivity,
                                    "Ошибка скачивания обновления",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                            updateFailed = true
                        }

                        Event.UpdateInstalling -> {
                            if (!updateInstalling) {
                                Toast.makeText(
                                    this@MainActivity,
                                    "Установка обновления",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                            updateInstalling = true
                        }

                        Event.UpdatePending -> {}
                        Event.UpdateUnknown -> {}
                    }
                }
        }
    }

    /**
     * Clearing both fields makes the next `showGoogleUpdateProgress` call build a new snackbar and
     * progress bar instead of updating a dismissed one.
     */
    private fun dismissSnackbar() {
        snackbar?.dismiss()
        snackbar = null
        progressIndicator = null
    }

    /**
     * `finish` sits after `startActivity` inside the `try`. If starting the auth activity throws,
     * the error is printed and this activity stays open.
     */
    private fun openAuthScreen() {
        try {
            val intent = Intent(this, AuthRootActivity::class.java)
            startActivity(intent)
            finish()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * A null emission removes the progress snackbar; a non-null one creates or updates it.
     */
    private fun observeGoogleUpdateProgress() {
        this.lifecycleScope.launch {
            googleUpdateViewModel.progress
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect { googleUpdateProgress: GoogleUpdateProgress? ->
                    if (googleUpdateProgress == null) {
                        dismissSnackbar()
                    } else {
                        showGoogleUpdateProgress(googleUpdateProgress)
                    }
                }
        }
    }

    /**
     * Same once-per-collector guard as the Google observer, with one flag per toast-producing
     * event.
     */
    private fun observeRuStoreUpdate() {
        var updateDownloaded = false
        var updatePending = false
        var updateFailed = false
        var updateDownloading = false
        var updateInstalling = false
        this.lifecycleScope.launch {
            ruStoreUpdateViewModel.sharedEvents
                .flowWithLifecycle(this@MainActivity.lifecycle)
                .collect { event ->
                    when (event) {
                        Event.UpdateDownloaded -> {
                            if (!updateDownloaded) {
                                showUpdateSnackbar(AppUpdateSource.RU_STORE)
                            }
                            updateDownloaded = true
                        }
                        Event.UpdatePending -> {
                            if (!updatePending) {
                                Toast.makeText(
                                    this@MainActivity,
                                    "Обновление в ожидании скачивания",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                            updatePending = true
                        }
                        Event.UpdateUnknown -> {}
                        Event.UpdateFailed -> {
                            if (!updateFailed) {
                                Toast.makeText(
                                    this@MainActivity,
                                    "Ошибка скачивания обновления",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                            updateFailed = true
                        }
                        Event.UpdateDownloading -> {
                            if (!updateDownloading) {
                                Toast.makeText(
                                    this@MainActivity,
                                    "Обновление уже скачивается",
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                            updateDownloading = true
                        }
                        Event.UpdateInstalling -> {
                            if (!updateInstalling) {
                                Toast.makeText(
                                    this@MainActivity,
                                    "Установка обновления уже запущена",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                            updateInstalling = true
                        }
                        Event.StatusIsNotChange -> {
                            try {
                                with(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("rustore://apps.rustore.ru/app/$packageName")
                                    )
                                ) {
                                    startActivity(this)
                                }
                            } catch (e: ActivityNotFoundException) {
                                Toast.makeText(
                                    this@MainActivity,
                                    "Рустор не установлен!",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                }
        }
    }

    /**
     * The snackbar and bar are built only on the first call after a dismiss; later calls just
     * update text and progress. A null percentage switches to an indeterminate bar and the
     * undetermined text. For example, 42 formats the progress string with 42 and animates the bar
     * to 42.
     */
    private fun showGoogleUpdateProgress(progress: GoogleUpdateProgress) {
        if (snackbar == null) {
            snackbar = Snackbar.make(binding.root, "", Snackbar.LENGTH_INDEFINITE)
            // The bar is added to the snackbar's own layout as a `FrameLayout` child pinned to the
            // bottom, full width, with a height taken from a dimension resource.
            val snackbarLayout = snackbar!!.view as Snackbar.SnackbarLayout
            // Height of the progress indicator
            val height = resources.getDimensionPixelSize(R.dimen.size_5dp)
            // Show progress
            progressIndicator = LinearProgressIndicator(this)
            progressIndicator!!.setLayoutParams(
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    height,
                    Gravity.BOTTOM
                )
            )
            snackbarLayout.addView(progressIndicator)
            snackbar!!.show()
        }
        val percentage = progress.getPercentage()
        if (percentage == null) {
            snackbar!!.setText(R.string.update_downloading_progress_undetermined)
            progressIndicator?.isIndeterminate = true
        } else {
            snackbar!!.setText(getString(R.string.update_downloading_progress, percentage))
            progressIndicator?.setProgressCompat(percentage, true)
        }
    }

    /**
     * Only the result code is passed on; the result's data intent is not used.
     */
    private fun onUpdateResult(result: ActivityResult) {
        googleUpdateViewModel.handleFlowResult(result.resultCode)
    }

    companion object {
        /**
         * Returns a plain intent with no extras or flags.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, MainActivity::class.java)
        }
    }
}

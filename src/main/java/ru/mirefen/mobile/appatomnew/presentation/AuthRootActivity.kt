/*
 * Entry activity for the auth flow. It takes its dependencies from the App component and holds the
 * splash screen until AuthRootViewModel stops loading, then fades it out over 500 ms. While the
 * activity is at least STARTED it listens to RouterViewModel's mainFlow; on NavigateToMainScreen
 * it opens MainActivity and finishes itself. In onCreate the order matters: injection must come
 * before switchTask and before the viewModelFactory-backed authViewModel is used. On a task switch
 * the saved state is dropped before super.onCreate sees it. Any data URI in the launching intent
 * goes to the deeplink scheme.
 */
package ru.mirefen.mobile.appatomnew.presentation

import android.animation.ObjectAnimator
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.core.animation.doOnEnd
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.splashscreen.SplashScreenViewProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.launch
import ru.mirefen.mobile.App
import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.core.common.BaseActivity
import ru.mirefen.mobile.appatomnew.data.local.TaskSessionManager
import ru.mirefen.mobile.appatomnew.deeplinkScheme
import ru.mirefen.mobile.appatomnew.di.ApplicationComponent
import ru.mirefen.mobile.appatomnew.presentation.main.MainActivity
import ru.mirefen.mobile.databinding.ActivityAuthBinding

class AuthRootActivity : BaseActivity() {

    companion object {

        fun createIntent(context: android.content.Context): android.content.Intent =
            android.content.Intent(context, AuthRootActivity::class.java)

    }

    @Inject
    lateinit var taskSession: TaskSessionManager

    private lateinit var binding: ActivityAuthBinding

    private val applicationComponent: ApplicationComponent
            by lazy {
                createApplicationComponent()
            }
    private val routerViewModel: RouterViewModel by viewModels()
    /**
     * Lazy, so the factory is read only after injection in onCreate; reading it earlier would
     * throw on the uninitialized lateinit field.
     */
    private val authViewModel: AuthRootViewModel by lazy { ViewModelProvider(this, viewModelFactory)[AuthRootViewModel::class.java] }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private fun applyObservers() {
        // flowWithLifecycle stops collecting below STARTED and restarts when the activity is
        // started again, so navigation never begins from a stopped activity.
        lifecycleScope.launch {
            routerViewModel.mainFlow
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .onEach { event ->
                    when (event) {
                        is RouterViewModel.NavEvent.NavigateToMainScreen -> {
                            startActivity(
                                MainActivity.createIntent(this@AuthRootActivity)
                            )
                            // Finishing removes this screen from the back stack, so pressing Back
                            // in MainActivity does not return to it.
                            finish()
                        }
                        else -> Unit
                    }
                }
                .onEmpty {
                    Log.d("onEmpty", this.toString())
                }
                .collect()
        }
    }

    private fun createApplicationComponent(): ApplicationComponent =
        (application as App).component

    private fun initSplashScreen() {
        val splashScreen = installSplashScreen()
        // The splash library checks this before drawing, and the splash stays up while it returns
        // true: for about the first two seconds of AuthRootViewModel's life.
        splashScreen.setKeepOnScreenCondition { isSplashKeepOnScreen() }
        splashScreen.setOnExitAnimationListener { splashScreenView ->
            configureSplashExitAnimation(
                splashScreenView
            )
        }
    }

    private fun isSplashKeepOnScreen(): Boolean =
        authViewModel.loading.value

    private fun configureSplashExitAnimation(splashScreenView: SplashScreenViewProvider) {
        ObjectAnimator.ofFloat(splashScreenView.view, View.ALPHA, 1f, 0f).apply {
            duration = 500L
            doOnEnd { splashScreenView.remove() }
            start()
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: android.content.Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        applicationComponent.injectAuthRootActivity(this)
        // When switchTask returns true, super.onCreate gets null instead of the saved bundle, so
        // the framework and fragment state are not restored.
        val resetSavedInstanceState = taskSession.switchTask(this.taskId)
        super.onCreate(if (resetSavedInstanceState) null else savedInstanceState)
        if (resources.getBoolean(R.bool.portrait_only)) {
            requestedOrientation = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        initSplashScreen()
        binding = ActivityAuthBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        applyObservers()

        // Only launches that carry a data URI are dispatched; a plain launch skips this step.
        intent.data?.also { deeplinkScheme.scheme.dispatchUri(it) }
    }

}

/*
 * Sets the application up in a fixed order: it builds the Dagger component, injects the worker
 * factories, then starts the SBP SDK and analytics. It also hands WorkManager its configuration
 * whenever WorkManager asks for it.
 */
package ru.mirefen.mobile

import android.app.Application
import androidx.work.Configuration
import androidx.work.DelegatingWorkerFactory
import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.di.ApplicationComponent
import ru.mirefen.mobile.appatomnew.di.DaggerApplicationComponent
import ru.mirefen.mobile.appatomnew.features.analytics.activateMetrica
import ru.mirefen.mobile.appatomnew.presentation.main.lsworkers.ChangeAccountFactory
import ru.mirefen.mobile.appatomnew.workers.ScreenSaverFactory
import sbp.payments.sdk.SBP

class App : Application(), Configuration.Provider {

    lateinit var component: ApplicationComponent

    @Inject
    lateinit var screenSaverFactory: ScreenSaverFactory

    @Inject
    lateinit var changeAccountFactory: ChangeAccountFactory

    override fun onCreate() {
        component = DaggerApplicationComponent.factory().create(this)
        // Injection must finish first, because the workManagerConfiguration getter reads the
        // lateinit factories and would throw if they were unset.
        component.injectApp(this)
        super.onCreate()
        // Both SDK start-ups run only after super.onCreate and after injection have completed.
        SBP.init(this)
        activateMetrica(this)
    }

    /** Workers with injected arguments are built by the app's factories; others by default. */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(DelegatingWorkerFactory().apply {
                // Factories are asked in the order they are added, so changeAccountFactory gets
                // the first chance at each worker class.
                addFactory(changeAccountFactory)
                addFactory(screenSaverFactory)
            })
            .build()
}

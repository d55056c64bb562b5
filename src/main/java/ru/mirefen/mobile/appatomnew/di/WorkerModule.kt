/*
 * Puts worker factories into a Dagger map keyed by worker class. A lookup by ChangeAccountWorker
 * or ScreenSaverWorker therefore yields that worker's ChildWorkerFactory. Each nested Factory must
 * have an @Inject constructor.
 */
package ru.mirefen.mobile.appatomnew.di

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

import ru.mirefen.mobile.appatomnew.presentation.main.lsworkers.ChangeAccountWorker
import ru.mirefen.mobile.appatomnew.workers.ChildWorkerFactory
import ru.mirefen.mobile.appatomnew.workers.ScreenSaverWorker

@Module
interface WorkerModule {

    @Binds
    @IntoMap
    @WorkerKey(ChangeAccountWorker::class)
    fun bindChangeAccountWorkerFactory(factory: ChangeAccountWorker.Factory): ChildWorkerFactory

    @Binds
    @IntoMap
    @WorkerKey(ScreenSaverWorker::class)
    fun bindScreenSaverWorkerFactory(factory: ScreenSaverWorker.Factory): ChildWorkerFactory
}

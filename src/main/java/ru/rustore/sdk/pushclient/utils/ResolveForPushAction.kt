/*
 * Callback that maps a ResolutionState to one RuStoreUtils call, using the context stored on the
 * instance.
 */
package ru.rustore.sdk.pushclient.utils

import android.content.Context
import ru.rustore.sdk.core.util.RuStoreUtils
import ru.rustore.sdk.pushclient.resolution.ResolutionState

internal class ResolveForPushAction : Function1<ResolutionState, Unit> {

    /**
     * Must be assigned before invoke, or reading the lateinit property throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    override fun invoke(resolutionState: ResolutionState) = handleState(resolutionState)

    fun handleState(state: ResolutionState) {
        val util = RuStoreUtils

        // Any state other than the four listed does nothing.
        when (state) {
            ResolutionState.RU_STORE_NOT_INSTALLED -> util.e(context)
            ResolutionState.RU_STORE_OUTDATED -> util.c(context)
            ResolutionState.USER_NOT_AUTHORIZED -> util.d(context)
            ResolutionState.BACKGROUND_WORK_UNAVAILABLE -> util.f(context)
            else -> {}
        }
    }
}

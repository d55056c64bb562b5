/*
 * Koin bindings for shared Android pieces: a Context read from ContextHolder, a named IO
 * dispatcher, one Gson, and a deep-link resolver built on that Context.
 */
package di

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import app.links.AndroidDeepLinkResolver
import app.links.DeepLinkResolver
import org.koin.core.qualifier.named
import org.koin.dsl.module
import sbp.payments.sdk.exception.SbpLibraryNotInitializedException

object CoreModule {
    val coreModule = module {
        // The context is only available after the library has been initialized
        factory<Context> {
            // As a factory, this reruns on every lookup, so it throws whenever the holder is empty
            // or its reference has been cleared.
            ContextHolder.contextReference?.get()
                ?: throw SbpLibraryNotInitializedException
        }

        single<CoroutineDispatcher>(named(DispatcherType.IO)) { Dispatchers.IO }

        single<Gson> { GsonBuilder().create() }

        factory<DeepLinkResolver> {
            AndroidDeepLinkResolver(get<Context>())
        }
    }
}

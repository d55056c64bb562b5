/*
 * Binds the bank data layer in Koin: a remote source, a Context-backed cache and a bank info
 * source, all factories, so each lookup builds fresh instances.
 */
package di

import android.content.Context
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineDispatcher
import app.sync.BankInfoRepository
import app.sync.CacheDataRepositoryImpl
import app.sync.SyncDataRepository
import app.sources.BankInfoSource
import app.sources.CacheDataRepository
import app.sources.RemoteDataSource
import network.ApiService
import org.koin.core.qualifier.named
import org.koin.dsl.module

object ServiceModule {
    val serviceModule = module {
        factory<RemoteDataSource> {
            SyncDataRepository(
                sbpApi = get<ApiService>(),
                cacheDataRepository = get<CacheDataRepository>(),
                ioDispatcher = get<CoroutineDispatcher>(named(DispatcherType.IO)),
                context = get<Context>(),
                gson = get<Gson>()
            )
        }
        factory<CacheDataRepository> {
            CacheDataRepositoryImpl(get<Context>())
        }
        factory<BankInfoSource> {
            // Koin infers each of the three arguments from the constructor's parameter types, so
            // each needs a binding in the loaded modules.
            BankInfoRepository(get(), get(), get())
        }
    }
}

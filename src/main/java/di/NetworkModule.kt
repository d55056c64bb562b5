package di

import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import network.ApiService
import org.koin.dsl.module
import retrofit2.Retrofit

object NetworkModule {
    val networkModule = module {
        single {
            // Connect, write and read each allow 60 seconds separately.
            OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build()
        }

        single {
            Retrofit.Builder()
                .baseUrl("https://qr.nspk.ru/proxyapp/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .client(get<OkHttpClient>())
                .build()
        }

        single {
            get<Retrofit>().create(ApiService::class.java)
        }
    }
}

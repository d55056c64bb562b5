package di

import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import network.ApiService
import org.koin.dsl.module
import retrofit2.Retrofit

object NetworkModule {
    /**
     * The one setting that names the server of the bank lists (qr/proxyapp/c2bmembers.json and
     * sub/proxyapp/c2bmembers.json below it): by default the local backend on this machine. It must
     * end with "/".
     */
    const val BASE_URL_PROPERTY = "sbp.members.baseUrl"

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
                .baseUrl(System.getProperty(BASE_URL_PROPERTY) ?: "http://localhost:8080/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .client(get<OkHttpClient>())
                .build()
        }

        single {
            get<Retrofit>().create(ApiService::class.java)
        }
    }
}

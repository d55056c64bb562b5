package ru.mirefen.mobile.appatomnew.data.remote

import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import ru.mirefen.mobile.appatomnew.core.result.ResultCallAdapterFactory
import java.util.concurrent.TimeUnit

/**
 * The one setting that names the backend: the system property `atom.api.baseUrl`, by default the
 * local backend (stubs/backendstub) on this machine. It must end with "/".
 */
const val API_BASE_URL_PROPERTY = "atom.api.baseUrl"

fun apiBaseUrl(): String = System.getProperty(API_BASE_URL_PROPERTY) ?: "http://127.0.0.1:8080/"

private val apiJson = Json {
    ignoreUnknownKeys = true
    explicitNulls = false
    coerceInputValues = true
    isLenient = true
}

/**
 * Builds the backend service. The [forReg] instance serves the account details, which the
 * backend may take long to gather (AccountSelectionLoader waits up to 65 s), so it reads longer.
 */
fun createAtomApiService(forReg: Boolean = false): AtomApiService {
    val client = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(if (forReg) 70L else 30L, TimeUnit.SECONDS)
        .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
        .build()
    return Retrofit.Builder()
        .baseUrl(apiBaseUrl())
        .client(client)
        .addCallAdapterFactory(ResultCallAdapterFactory())
        .addConverterFactory(apiJson.asConverterFactory("application/json".toMediaType()))
        .build()
        .create(AtomApiService::class.java)
}

/*
 * Builds one Retrofit service for AtomApiInterface when the object initialises and hands that
 * instance to every caller.
 */
package ru.mirefen.appatomopenpart.api

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitBuilder {
    /**
     * This is created during object initialisation, so an error in buildRetrofit surfaces on first
     * access to RetrofitBuilder.
     */
    private val apiInterface: AtomApiInterface = buildRetrofit().create(AtomApiInterface::class.java)

    private fun buildRetrofit(): Retrofit {
        // The logging interceptor is built but not attached to the client.
        val logger = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BODY
        }

        val okHttpClient = OkHttpClient.Builder().build()

        return Retrofit.Builder().apply {
            baseUrl("https://api.service.example/")
            client(okHttpClient)
            // Gson converts request objects to JSON and JSON responses to the model classes.
            addConverterFactory(GsonConverterFactory.create())
        }.build()
    }

    fun getApiInterface() = apiInterface
}

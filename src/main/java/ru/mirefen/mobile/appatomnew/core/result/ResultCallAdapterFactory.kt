/*
 * Turns Retrofit calls into value-returning calls, so a caller never has to catch an exception.
 * The factory accepts only Call<Result<X>> return types, and its adapter asks the converter for X.
 * ResultCall then forwards every call operation to the delegate, while wrapping each response or
 * failure in a successful Response that holds a Result. Error bodies are parsed with one shared
 * Json instance that ignores unknown fields.
 */
package ru.mirefen.mobile.appatomnew.core.result

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Lets Retrofit service methods return [Result] (suspend functions declaring `Result<T>` or
 * `Result<T>?`). A 2xx body becomes [Result.Success]; another status becomes
 * [Result.Failure.HttpError] whose code and text come from the backend's error body
 * `{result:false, errorCode, errorText}` (else the HTTP code and message); a transport or
 * decoding failure becomes [Result.Failure.Error].
 */
class ResultCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Retrofit asks adapters about suspend functions as Call<...>, so the outer type must be a
        // parameterised Call. Returning null lets Retrofit try the next factory.
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val resultType = getParameterUpperBound(0, returnType)
        // Only Result<X> is claimed; for Result<User>, the body type handed on to the converter is
        // User.
        if (getRawType(resultType) != Result::class.java || resultType !is ParameterizedType) return null
        // Any is only a nominal T; the real body type reaches Retrofit through responseType.
        return ResultCallAdapter<Any>(getParameterUpperBound(0, resultType))
    }

    private class ResultCallAdapter<T : Any>(private val type: Type) : CallAdapter<T, Call<Result<T>>> {
        override fun responseType(): Type = type
        override fun adapt(call: Call<T>): Call<Result<T>> = ResultCall(call)
    }

    private class ResultCall<T : Any>(private val delegate: Call<T>) : Call<Result<T>> {

        override fun enqueue(callback: Callback<Result<T>>) {
            delegate.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    // Retrofit always sees a success here, so a suspend caller receives the
                    // Result, never a thrown error.
                    callback.onResponse(this@ResultCall, Response.success(toResult(response)))
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    // Any failure the delegate reports becomes Error instead of an exception at
                    // the caller.
                    callback.onResponse(this@ResultCall, Response.success(Result.Failure.Error(t)))
                }
            })
        }

        /**
         * IOException and RuntimeException become Error; other Throwables, such as JVM Errors,
         * still propagate.
         */
        override fun execute(): Response<Result<T>> = try {
            Response.success(toResult(delegate.execute()))
        } catch (e: IOException) {
            Response.success(Result.Failure.Error(e))
        } catch (e: RuntimeException) {
            Response.success(Result.Failure.Error(e))
        }

        private fun toResult(response: Response<T>): Result<T> {
            // The URL comes from the raw OkHttp response, so it is the request actually sent,
            // after any redirects.
            val url = response.raw().request.url.toString()
            if (!response.isSuccessful) return Result.Failure.HttpError(httpException(response, url))
            val body = response.body()
            // A success without a body, such as 204, yields Unit cast to T. The cast is unchecked,
            // so a mismatch shows only where the value is used.
            @Suppress("UNCHECKED_CAST")
            return if (body != null) Result.Success(body) else Result.Success(Unit as T)
        }

        private fun httpException(response: Response<T>, url: String): HttpException {
            val error = try {
                // The error body is read once. Anything that fails to parse, or that isn't a JSON
                // object, gives null, and the HTTP status is used instead.
                response.errorBody()?.string()?.let { errorJson.parseToJsonElement(it) as? JsonObject }
            } catch (e: Exception) {
                null
            }
            // Each field falls back on its own: a body of {errorCode: 12} with HTTP 500 "Server
            // Error" gives code 12 and text "Server Error".
            val code = error?.get("errorCode")?.jsonPrimitive?.intOrNull ?: response.code()
            val text = error?.get("errorText")?.jsonPrimitive?.contentOrNull ?: response.message()
            return HttpException(code, text, url)
        }

        /**
         * Cloning wraps a clone of the delegate, so a retried call keeps its Result wrapping.
         */
        override fun clone(): Call<Result<T>> = ResultCall(delegate.clone())
        override fun isExecuted(): Boolean = delegate.isExecuted
        override fun cancel() = delegate.cancel()
        override fun isCanceled(): Boolean = delegate.isCanceled
        override fun request(): Request = delegate.request()
        override fun timeout(): Timeout = delegate.timeout()
    }

    private companion object {
        val errorJson = Json { ignoreUnknownKeys = true }
    }
}

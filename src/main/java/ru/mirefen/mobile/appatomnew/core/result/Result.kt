package ru.mirefen.mobile.appatomnew.core.result

/**
 * The outcome of a backend call: the decoded body, or the failure. An HTTP status outside 2xx is
 * an [Failure.HttpError]; a transport or decoding failure is a [Failure.Error].
 */
sealed interface Result<out T> {

    data class Success<out T>(val value: T) : Result<T>

    sealed interface Failure<out E : Throwable> : Result<Nothing> {
        val error: E

        data class Error(override val error: Throwable) : Failure<Throwable>

        data class HttpError(override val error: HttpException) : Failure<HttpException>
    }
}

class HttpException(
    val statusCode: Int,
    val statusMessage: String?,
    val url: String? = null,
) : Exception("HTTP $statusCode: $statusMessage")

val Result<*>.isSuccess: Boolean get() = this is Result.Success

@JvmName("checkSuccess")
fun Result<*>.isSuccess(): Boolean = this is Result.Success

val Result<*>.isFailure: Boolean get() = this is Result.Failure<*>

fun <T> Result<T>.asSuccess(): Result.Success<T> = this as Result.Success<T>

fun Result<*>.asFailure(): Result.Failure<*> = this as Result.Failure<*>

inline fun <T, R> Result<T>.map(transform: (T) -> R): Result<R> = when (this) {
    is Result.Success -> Result.Success(transform(value))
    is Result.Failure<*> -> this
}

// Stand-in for the store SDK's task type (ru.rustore.sdk.core.tasks), which the registry does not serve: only the
// members the app calls. A task holds one result or one error; listeners added after that run at once.
package ru.rustore.sdk.core.tasks

fun interface OnSuccessListener<T> {
    fun onSuccess(result: T)
}

fun interface OnFailureListener {
    fun onFailure(throwable: Throwable)
}

class Task<T> private constructor(private val result: T?, private val error: Throwable?) {

    fun addOnSuccessListener(listener: OnSuccessListener<T>): Task<T> {
        @Suppress("UNCHECKED_CAST")
        if (error == null) listener.onSuccess(result as T)
        return this
    }

    fun addOnFailureListener(listener: OnFailureListener): Task<T> {
        if (error != null) listener.onFailure(error)
        return this
    }

    companion object {
        fun <T> completed(result: T): Task<T> = Task(result, null)
        fun <T> failed(error: Throwable): Task<T> = Task(null, error)
    }
}

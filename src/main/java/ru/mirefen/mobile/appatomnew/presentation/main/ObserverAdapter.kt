/*
 * Adapts a function into a lifecycle Observer whose equality and hash follow the wrapped function.
 */
package ru.mirefen.mobile.appatomnew.presentation.main

import androidx.lifecycle.Observer

private class ObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        function.invoke(value)
    }

    // Adapters wrapping the same function are equal
    override fun equals(other: Any?): Boolean {
        return other is ObserverAdapter<*> && function == other.function
    }

    override fun hashCode(): Int {
        // Kept consistent with equals, as hashed collections require.
        return function.hashCode()
    }
}

/*
 * Wraps a value so it is delivered once: the first getContentIfNotHandled call returns it and
 * marks it handled, and later calls return null.
 */
package ru.mirefen.mobile.appatomnew.core.ui

class Event<T>(private val content: T) {

    private var handled: Boolean = false

    /**
     * Возвращает содержимое и предотвращает его дальнейшее использование.
     */
    fun getContentIfNotHandled(): T? {
        return if (handled) {
            null
        } else {
            handled = true
            content
        }
    }

    override fun toString(): String {
        return "$handled, $content"
    }
}

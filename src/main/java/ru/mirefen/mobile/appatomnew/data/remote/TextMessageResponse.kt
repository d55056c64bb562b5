/*
 * Abstract base whose subclasses must expose a mutable message that may be null.
 */
package ru.mirefen.mobile.appatomnew.data.remote

abstract class TextMessageResponse {
    abstract var message: String?
}

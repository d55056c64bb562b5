/*
 * Abstract base that makes each subclass supply an OS type and a version string.
 */
package ru.mirefen.mobile.appatomnew.data.remote

abstract class RequestBaseParams {
    abstract val osType: String
    abstract val version: String
}

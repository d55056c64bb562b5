package ru.ok.tracer

/**
 * Android library-specific information.
 *
 * @param [packageName] Java package name of the library.
 * @param [versionName] Version name of the library.
 * @param [buildUuid] Build UUID, if known.
 * @param [environment] Environment the build is deployed in, if known.
 */
class HostedTracerLibraryInfo(
    val packageName: String,
    val versionName: String,
    val buildUuid: String?,
    val environment: String?,
)

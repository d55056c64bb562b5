/*
 * Returns the crashpad handler path, preferring the one FileUtils reports and falling back to
 * extracting the handler from the APK.
 */
package platform.mobile.clickstream.crash.jni

import android.content.Context
import platform.mobile.clickstream.utils.FileUtils

/**
 * Выдает путь до crashpad_handler, при необходимости извлекая его из apk
 */
object CrashpadHandlerPathProvider {


    fun getCrashpadHandlerLibPath(context: Context): String {
        var crashpadHandlerLib = FileUtils.getCrashpadHandlerPath(context)
        if (crashpadHandlerLib.isNotEmpty()) {
            return crashpadHandlerLib
        }

        // An empty string means no handler is available.
        return CrashpadHandlerLibExtractor.extractLibToDataDir(context) ?: ""
    }
}

/*
 * File and path helpers for the crash handler binary, the native crash directory, a lock file and
 * crash-file upload. Directories are created on demand under the app cache. Failures are reported
 * as null, an empty string or -1 rather than thrown, except in getLockFile.
 */
package platform.mobile.clickstream.utils

import android.content.Context
import android.os.Build
import android.util.Base64
import platform.mobile.clickstream.log.ClkstrLogger
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.util.zip.GZIPOutputStream

internal object FileUtils {

    /**
     * Prefers a 64-bit ABI, in the device's listed order, over a 32-bit one; returns null if the
     * device lists none of the four.
     */
    private fun findSupportedAbi() : String? {
        val abis = setOf("armeabi-v7a", "arm64-v8a", "x86", "x86_64")
        return Build.SUPPORTED_64_BIT_ABIS.firstOrNull{ it in abis}
            ?: Build.SUPPORTED_32_BIT_ABIS.firstOrNull { it in abis}
    }

    fun getCrashpadHandlerName(suffix: String) = "libcrashpad_handler.so-$suffix"

    fun getCrashpadHandlerPath(context: Context) : String {
        val f = File(context.applicationInfo.nativeLibraryDir, "libcrashpad_handler.so")
        return if (f.exists()) f.absolutePath else ""
    }

    fun getCrashpadLibraryPath() : String? {
        val abi = this.findSupportedAbi() ?: return null
        ClkstrLogger.logDebug("Crashpad","ABI is $abi")
        // Relative path, for example "lib/arm64-v8a/libcrashpad_handler.so".
        return "lib/$abi/libcrashpad_handler.so"
    }

    fun getCrashpadExtractDir(context: Context) : File? {
        val dir = File(context.cacheDir, "clickstream_crashpad_handler_extracted")
        if (!dir.exists()) {
            dir.mkdirs()
            // Both the cache dir and the new dir are made executable for all users, not just the
            // owner; if mkdirs fails, the method returns null.
            context.cacheDir.setExecutable(true, false)
            dir.setExecutable(true, false)
        }
        return if (!dir.exists()) null else dir
    }

    fun getFileSize(filePath: String): Long {
        val file = File(filePath)
        return if (file.exists() && file.isFile) file.length() else -1
    }

    /**
     * The count includes the file itself; the result is -1 when the path is not an existing file
     * or the parent cannot be listed.
     */
    fun countSiblingFiles(filePath: String): Int {
        val file = File(filePath)
        if (file.exists() && file.isFile) {
            val parentFile = file.parentFile
            val files = parentFile?.listFiles()
            return files?.size ?: -1
        }
        return -1
    }

    @Throws(IOException::class)
    fun getLockFile(context: Context) : File {
        val cacheDir = File(context.cacheDir, "clickstream")
        if(!cacheDir.exists()){
            cacheDir.mkdirs()
        }
        val lockFile = File(cacheDir, "lock_file.lock")
        if(!lockFile.exists()){
            lockFile.createNewFile()
        }
        return lockFile
    }

    fun getNativeCrashDir(context: Context) : String  {
        val dir = File(context.cacheDir, "clickstream/native_crash")
        if(!dir.exists()){
            dir.mkdirs()
        }
        return if (dir.exists()) dir.absolutePath else ""
    }

    fun compressAndEncode(filePath: String): String? {
        val file = File(filePath)
        if (file.exists() && file.isFile) {
            try {
                val bytes = file.readBytes()

                val byteArrayOutputStream = ByteArrayOutputStream()
                // use closes the gzip stream before toByteArray, so the gzip trailer is already in
                // the buffer; NO_WRAP yields a single line. The whole file is read into memory.
                GZIPOutputStream(byteArrayOutputStream).use { gzipOutputStream -> gzipOutputStream.write(bytes) }
                val compressedBytes = byteArrayOutputStream.toByteArray()
                return Base64.encodeToString(compressedBytes, Base64.NO_WRAP)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return null
    }
}

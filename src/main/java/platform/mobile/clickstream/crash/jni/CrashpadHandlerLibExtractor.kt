/*
 * Copies the crashpad handler binary out of the app's APK into a files directory and returns its
 * absolute path, or null when that fails. extractLibToDataDir gets the entry path, directory and
 * file name from FileUtils. extractFileIfStale then reuses an existing file, or takes an exclusive
 * lock on a shared lock file, checks again and calls unzipFile. unzipFile streams the entry to
 * disk and makes it readable and executable by all users, deleting the file if copying or setting
 * permissions fails.
 */
package platform.mobile.clickstream.crash.jni

import android.annotation.SuppressLint
import android.content.Context
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.RandomAccessFile
import java.nio.channels.FileLock
import java.util.zip.ZipFile
import platform.mobile.clickstream.log.ClkstrLogger
import platform.mobile.clickstream.utils.FileUtils

object CrashpadHandlerLibExtractor {

    private const val TAG = "CrashpadHandlerLibExtractor"

    private const val IO_BUFFER_SIZE = 4 * 1024

    @Throws(IOException::class)
    private fun InputStream.copyChars(out: OutputStream): Int {
        val buffer = ByteArray(IO_BUFFER_SIZE)
        var totalCount = 0
        // Starts at 1 only so the loop body runs once; read returning -1 ends it.
        var count = 1
        while (-1 != count) {
            count = read(buffer, 0, IO_BUFFER_SIZE)
            if (-1 != count) {
                totalCount += count
                out.write(buffer, 0, count)
            }
        }
        return totalCount
    }

    private fun extractFileIfStale(
        context: Context,
        dir: File,
        libraryPath: String,
        nameLibrary: String
    ): String? {
        val file = File(dir, nameLibrary)
        // Any existing file with this name is reused without checking its size or content.
        if (file.exists()) {
            ClkstrLogger.instance.logDebug(TAG, "crashpad handler уже извлечен")
            return file.absolutePath
        }
        return workWithFileLock(context){
            // Checked again under the lock because another process may have extracted the file
            // while this one waited.
            if (file.exists()) {
                ClkstrLogger.instance.logDebug(TAG, "crashpad handler уже извлечен --under lock")
                return@workWithFileLock file.absolutePath
            }

            return@workWithFileLock unzipFile(context.applicationInfo.sourceDir, file,libraryPath)
        }
    }

    @SuppressLint("SetWorldReadable")
    @Suppress("RethrowCaughtException")
    @Throws(IOException::class)
    private fun unzipFile(apk: String, file: File, libraryPath: String): String? {
        return ZipFile(apk).use { zf ->
            val entry = zf.getEntry(libraryPath) ?: throw RuntimeException("Cannot find ZipEntry${libraryPath}")
            try {
                zf.getInputStream(entry).use { input -> FileOutputStream(file).use { input.copyChars(it) } }
            } catch (e: Throwable) {
                // Deleting the partial file stops the existence checks from accepting it later.
                file.delete()
                throw e
            }

            // ownerOnly = false grants the permission to all users; if either call fails, the copy
            // is deleted and null is returned.
            if (!file.setReadable(true, false) || !file.setExecutable(true, false)) {
                file.delete()
                null
            } else {
                file.absolutePath
            }
        }
    }

    /**
     * Распаковка crashpad_handler  - либы из apk.
     */
    fun extractLibToDataDir(context: Context): String? {
        return ClkstrLogger.instance.measureTime(TAG){
            // Any null from FileUtils ends extraction with a null result.
            val libraryPath = FileUtils.getCrashpadLibraryPath() ?: return@measureTime null
            val appFilesDir = FileUtils.getCrashpadExtractDir(context) ?: return@measureTime null
            val handlerLibraryName = FileUtils.getCrashpadHandlerName("2.6.0")
            return@measureTime extractFileIfStale(context,appFilesDir, libraryPath, handlerLibraryName)
        }

    }

    private fun <T> workWithFileLock(context: Context, function: () -> T): T? {
        // Чтобы параллельно не занимались извлечением
        val file = RandomAccessFile(
            /* file = */ FileUtils.getLockFile(context),
            /* mode = */ "rw"
        )
        val channel = file.channel
        // lock() blocks while another process holds the lock; any failure, such as the lock
        // already being held within this JVM, yields null.
        val lock: FileLock? = try {
            channel.lock()
        } catch (ignore: Throwable) {
            null
        }

        if (lock == null) {
            file.close()
            return null
        }

        var result: T? = null
        try {
            // Exceptions from function are logged and not rethrown, so the result stays null.
            result = function.invoke()
        } catch (e: Throwable) {
            ClkstrLogger.instance.logErrorWithThrowable(
                TAG,
                "Произошла ошибка при извлечении библиотеки crashpad из apk",e
            )
        } finally {
            try {
                lock.release()
            } finally {
                file.close()
            }
        }
        return result
    }



}

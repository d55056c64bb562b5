/*
 * Builds crash events from three sources: ANRs, Java throwables and native crash dump files. Each
 * path either takes a thread dump or reads the dump file, then wraps the result in a CrashEvent
 * with the matching crash type. It also adds diagnostic properties such as counts and sizes.
 * buildCrashEventWithProcess adds the process name on top of buildCrashEvent.
 */
package platform.mobile.clickstream.crash

import android.content.Context
import platform.mobile.clickstream.crash.jni.NativeCrash
import platform.mobile.clickstream.crash.thread.ThreadsDumper
import platform.mobile.clickstream.models.AnalyticsProperty
import platform.mobile.clickstream.models.crash.ClickstreamThrowable
import platform.mobile.clickstream.models.crash.CrashEvent
import platform.mobile.clickstream.utils.ApplicationUtils
import platform.mobile.clickstream.utils.FileUtils
import platform.mobile.clickstream.utils.TimeFormatUtils
import platform.mobile.clickstream.utils.limit
import platform.mobile.clickstream.utils.normalize

object CrashBuilder {
    fun createAnrEvent(): CrashEvent {
        // Passes no thread id, and passes true for the flag that buildCrashEvent fills from
        // anrTicks.
        val dumpResult = ThreadsDumper.dumpAllThreads(null, true)
        val event = CrashEvent(
            threadsDump = dumpResult.threadSnapshots,
            threadsInfo = dumpResult.threadsInfo,
            crashType = CrashEvent.CrashType.ANR.value
        )
        event.addProperty("empty_thread_count", "${dumpResult.emptyThreadCount}")
        return event
    }

    /**
     * Создает структурированное событие краша
     */
    fun buildCrashEvent(
        throwable: Throwable,
        type: CrashEvent.CrashType,
        thread: Thread? = null,
        customData: Map<String, String>? = null,
        anrTicks: Boolean = false
    ): CrashEvent {
        // Each key and value is normalized and then limited, and a null map gives an empty list.
        val customProperties = customData?.map { (key, value) ->
            AnalyticsProperty(
                normalize(key).limit(),
                normalize(value).limit()
            )
        }?.toMutableList() ?: mutableListOf()

        // The crashing thread's id is passed when it is known and null otherwise, together with
        // anrTicks.
        val dumpResult = ThreadsDumper.dumpAllThreads(thread?.id, anrTicks)

        return CrashEvent(
            customProperties = customProperties,
            throwable = ClickstreamThrowable.createFromThrowable(throwable),
            threadsDump = dumpResult.threadSnapshots,
            threadsInfo = dumpResult.threadsInfo,
            crashType = type.value
        ).apply {
            // These values become the text "null" when the throwable or dump is missing, because
            // the null-safe chain is placed inside the string.
            addProperty("throwable.stackTrace.count", "${this@apply.throwable?.stackTrace?.size}")
            addProperty("threadsDump.count", "${this@apply.threadsDump?.size}")
            addProperty("empty_thread_count", "${dumpResult.emptyThreadCount}")
        }
    }

    fun buildCrashEventWithProcess(
        throwable: Throwable,
        type: CrashEvent.CrashType = CrashEvent.CrashType.CRASH,
        thread: Thread? = null,
        customData: Map<String, String>? = null,
        anrTicks: Boolean = false,
        applicationContext: Context
    ): CrashEvent {
        return buildCrashEvent(
            throwable = throwable,
            type = type,
            thread = thread,
            customData = customData,
            anrTicks = anrTicks
        ).apply {
            addProperty("process_name", ApplicationUtils.getProcessName(applicationContext))
        }
    }

    fun buildNativeCrashEvent(nativeCrash: NativeCrash, isSendFile: Boolean): CrashEvent {
        // The size and the encoded dump are both read even when isSendFile is false, so
        // base64Length and fileSize are reported in either case.
        val fileSize = FileUtils.getFileSize(nativeCrash.dumpFilePath)
        val fileDump = FileUtils.compressAndEncode(nativeCrash.dumpFilePath)

        return CrashEvent(crashType = CrashEvent.CrashType.NATIVE.value,
            fileDump = if (isSendFile) fileDump else null
        ).also { def ->
            def.timeStamp = TimeFormatUtils.toTimeStamp(nativeCrash.creationTime)
            def.addProperty("uuid", nativeCrash.uuid)
            def.addProperty("another_session", nativeCrash.anotherSessionCrash.toString())
            // The length of the encoded string, or 0 when encoding returned null.
            def.addProperty("base64Length", (fileDump?.length ?: 0).toString())
            def.addProperty("fileSize", fileSize.toString())
            def.addProperty("filesCount", FileUtils.countSiblingFiles(nativeCrash.dumpFilePath).toString())
        }
    }
}

package platform.mobile.clickstream.crash.jni

import android.os.Process

/**
 * is64bit defaults to the running process's bitness, read each time a config is constructed.
 */
data class CrashpadConfig(
    val crashpadHandlerPath: String = ""/* путь до crashpad_handler */,
    val crashFolder: String = ""/* папка для временного хранения данных краша */,
    val clickstreamMeta: String = ""/* метаданные клика, для связи клика и краша */,
    val clickstreamProfile: String = ""/* профиль клика из которого агент*/,
    val is64bit: Boolean = Process.is64Bit()
)

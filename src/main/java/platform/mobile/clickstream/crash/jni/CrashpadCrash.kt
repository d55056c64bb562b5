/*
 * Holds one crash record: identifier, dump path, linked clickstream meta and profile, and creation
 * time, all nullable.
 */
package platform.mobile.clickstream.crash.jni

data class CrashpadCrash constructor(
    val uuid: String?/* уникальный идентификатор краша */,
    val dumpFilePath: String?/* путь до дампа на диске */,
    val clickstreamMeta: String?,
    val clickstreamProfile: String?,
    /** время создания краша */
    val creationTime: Long?,
) {
    /**
     * Overload taking non-null values; casting creationTime to Long? makes the call resolve to the
     * primary constructor instead of this one.
     */
    @SuppressWarnings("LongParameterList")
    constructor(
        cppUuid: String,
        cppDumpFilePath: String,
        cppClickstreamMeta: String,
        cppClickstreamProfile: String,
        creationTime: Long
    ) : this (
        cppUuid,
        cppDumpFilePath,
        cppClickstreamMeta,
        cppClickstreamProfile,
        creationTime as Long?,
    )
}

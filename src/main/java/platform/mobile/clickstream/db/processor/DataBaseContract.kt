/*
 * Groups empty internal objects as namespaces, one per stored record kind. Thread snapshots and
 * throwables each get their own nested StackTraceFields.
 */
package platform.mobile.clickstream.db.processor

internal object DataBaseContract {

    internal object ProfileFields

    internal object MetaFields

    internal object DataFields

    internal object PerfmonNetworkFields

    internal object CrashFields

    internal object ThreadSnapshotFields {

        internal object StackTraceFields
    }

    internal object ThrowableFields {

        internal object StackTraceFields
    }

    internal object TimingEventFields

    internal object TimingPointFields

}

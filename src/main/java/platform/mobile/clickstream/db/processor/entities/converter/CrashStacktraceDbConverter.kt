/*
 * Declares an internal object that has no members or behavior.
 */
package platform.mobile.clickstream.db.processor.entities.converter

internal object CrashStacktraceDbConverter

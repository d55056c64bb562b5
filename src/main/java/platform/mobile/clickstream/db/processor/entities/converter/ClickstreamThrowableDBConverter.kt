package platform.mobile.clickstream.db.processor.entities.converter

import platform.mobile.clickstream.db.processor.entities.ClickstreamThrowableDBEntity
import platform.mobile.clickstream.db.processor.entities.StackTraceElementToThrowableDBEntity
import platform.mobile.clickstream.models.crash.ClickstreamThrowable

/**
 * Converter object that provides functions to convert [ClickstreamThrowable] objects to
 * [ClickstreamThrowableDBEntity] objects and vice versa.
 */
internal object ClickstreamThrowableDBConverter {
    /**
     * Converts a list of [StackTraceElement] objects to a list of [StackTraceElementToThrowableDBEntity] objects.
     *
     * @param stackTraceElement The list of [StackTraceElement] objects to be converted.
     * @param crashId The crash ID associated with the stack trace elements.
     * @return The list of [StackTraceElementToThrowableDBEntity] objects representing the stack trace elements.
     */
    fun toStackTraceElementDbList(stackTraceElement: List<StackTraceElement>, crashId: Long) =
        stackTraceElement
            .withIndex()
            .map { (order, elem) ->
                StackTraceElementToThrowableDBEntity(
                    clickstreamThrowableId = crashId,
                    order = order,
                    declaringClass = elem.className,
                    methodName = elem.methodName,
                    fileName = elem.fileName,
                    lineNumber = elem.lineNumber
                )
            }

    /**
     * Converts a list of [StackTraceElementToThrowableDBEntity] objects to a list of [StackTraceElement] objects.
     *
     * @param stackTraceElementDb The list of [StackTraceElementToThrowableDBEntity] objects to be converted.
     * @return The list of [StackTraceElement] objects.
     */
    fun toStackTraceElements(stackTraceElementDb: List<StackTraceElementToThrowableDBEntity>) =
        stackTraceElementDb
            .sortedBy { it.order }
            .map { StackTraceElement(it.declaringClass, it.methodName, it.fileName, it.lineNumber) }

    /**
     * Converts a [ClickstreamThrowable] object to a [ClickstreamThrowableDBEntity] object.
     *
     * @param clickstreamThrowable The [ClickstreamThrowable] object to be converted.
     * @param crashId The crash ID associated with the throwable.
     * @param nestedOrder The nested order of the cause.
     * @return The [ClickstreamThrowableDBEntity] object representing the [ClickstreamThrowable] object.
     */
    fun toDbEntity (clickstreamThrowable: ClickstreamThrowable, crashId: Long, nestedOrder: Int) =
        ClickstreamThrowableDBEntity(
            crashId = crashId,
            crashAction = clickstreamThrowable.crashAction,
            message = clickstreamThrowable.message,
            nestedOrder = nestedOrder
        )

    /**
     * Converts a list of [ClickstreamThrowableDBEntity] objects to a hierarchical [ClickstreamThrowable] object.
     *
     * @param clickstreamThrowableDbList The list of [ClickstreamThrowableDBEntity] objects to be converted.
     * @return The [ClickstreamThrowable] object representing the hierarchy of throwables.
     */
    fun toClickstreamThrowable(clickstreamThrowableDbList: List<ClickstreamThrowableDBEntity>): ClickstreamThrowable {
        // The sort puts the highest nestedOrder first, so that entity becomes the innermost cause.
        // For nestedOrder 0, 1 and 2, entity 2 is built first, 1 wraps it and 0 wraps 1. The sort
        // is stable, so equal orders keep their input order.
        val entryEntity = clickstreamThrowableDbList.sortedByDescending { it.nestedOrder }.iterator()

        // An empty list makes next() throw NoSuchElementException, so at least one entity is
        // required.
        val firstEntity = entryEntity.next()
        // The first entity is built without a cause, which ends the cause chain.
        var resultException = ClickstreamThrowable(
            crashAction = firstEntity.crashAction,
            message = firstEntity.message
        ).apply { dataBaseId = firstEntity.ownId }

        // Each later entity wraps the one built before it as its cause.
        while (entryEntity.hasNext()) {
            val nestedEntity = entryEntity.next()
            resultException = ClickstreamThrowable(
                crashAction = nestedEntity.crashAction,
                message = nestedEntity.message,
                cause = resultException
            ).apply { dataBaseId = nestedEntity.ownId }
        }

        // The result is the entity with the lowest nestedOrder, and its cause chain leads down to
        // the highest.
        return resultException
    }
}

/*
 * Checks the data source for a notification id and, when it is absent, maps it to a
 * NotificationIdDto and inserts it. The mutex turns the check and the insert into one step per
 * instance.
 */
package ru.rustore.sdk.universalpush.data.repository

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.rustore.sdk.universalpush.data.datasource.NotificationIdDataSource
import ru.rustore.sdk.universalpush.domain.mapper.UniversalRemoteMessageIdMapper

internal class UniversalPushRepository(
    private val notificationIdDataSource: NotificationIdDataSource,
    private val universalRemoteMessageIdMapper: UniversalRemoteMessageIdMapper,
) {
    private val mutex = Mutex()

    // Stores the id when it has not been seen yet; returns true for a new id.
    suspend fun registerIfNew(
        id: String,
    ) = mutex.withLock {
        // Under the lock, two concurrent calls with the same id return true and then false.
        val isNew = !notificationIdDataSource.containsId(id = id)

        if (isNew) {
            val dto = universalRemoteMessageIdMapper.map(input = id)

            notificationIdDataSource.insert(dto = dto)
        }

        isNew
    }

    /**
     * Runs outside the mutex.
     */
    suspend fun trimOldIds() = notificationIdDataSource.trimOldIds()
}

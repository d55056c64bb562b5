/*
 * Thin pass-through layer that forwards the check, insert and trim calls unchanged to
 * NotificationIdDao, giving the repository a single dependency for stored notification ids.
 */
package ru.rustore.sdk.universalpush.data.datasource

import ru.rustore.sdk.universalpush.data.dao.NotificationIdDao
import ru.rustore.sdk.universalpush.data.dto.NotificationIdDto

internal class NotificationIdDataSource(
    private val notificationIdDao: NotificationIdDao,
) {

    suspend fun containsId(id: String): Boolean {
        return notificationIdDao.containsId(id)
    }

    suspend fun insert(dto: NotificationIdDto) {
        notificationIdDao.insert(dto)
    }

    suspend fun trimOldIds() {
        notificationIdDao.trimOldIds()
    }
}

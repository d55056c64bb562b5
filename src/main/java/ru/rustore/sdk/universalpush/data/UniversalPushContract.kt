/*
 * Contract holder whose entry inherits BaseColumns, which gives it the standard _ID column name
 * constant.
 */
package ru.rustore.sdk.universalpush.data

import android.provider.BaseColumns

object UniversalPushContract {
    object NotificationIdEntry : BaseColumns
}

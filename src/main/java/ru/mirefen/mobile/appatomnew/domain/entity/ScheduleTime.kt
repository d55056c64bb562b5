/*
 * A time string that fingerprint adapters can show as a list Item.
 */
package ru.mirefen.mobile.appatomnew.domain.entity

import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.Item

data class ScheduleTime(
    val time: String
) : Item

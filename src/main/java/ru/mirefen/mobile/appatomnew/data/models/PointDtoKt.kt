/*
 * Turns decoded PointDto lists into domain MapPoint lists, copying each field one to one except
 * schedule, which goes through toScheduleTimes.
 */
package ru.mirefen.mobile.appatomnew.data.models

import ru.mirefen.mobile.appatomnew.domain.entity.MapPoint
import ru.mirefen.mobile.appatomnew.domain.entity.ScheduleTime

fun List<PointDto>.toMapPoints(): List<MapPoint> =
    this.map { dto ->
        MapPoint(
            postCode = dto.postCode,
            address = dto.address,
            phones = dto.phones,
            email = dto.email,
            schedule = dto.schedule.toScheduleTimes(),
            lat = dto.lat,
            lon = dto.lon,
        )
    }

/**
 * Wraps each string in a ScheduleTime, keeping order and size, so an empty list gives an empty
 * list.
 */
fun List<String>.toScheduleTimes(): List<ScheduleTime> =
    this.map { ScheduleTime(it) }

package ru.mirefen.mobile.appatomnew.domain.entity

data class ScheduleTime(
    val time: String
)

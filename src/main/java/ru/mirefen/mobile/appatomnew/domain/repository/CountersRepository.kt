package ru.mirefen.mobile.appatomnew.domain.repository

interface CountersRepository {
    /**
     * getCounterHistory and getCounters take no token, unlike the reading calls. getCounters
     * accepts a null lastKey, but pageCounterReadings requires one.
     */
    suspend fun getCounterHistory(accountId: String, counterId: String): Any?
    suspend fun pageCounterReadings(
        token: String,
        accountId: String,
        counterId: String,
        lastKey: String,
        items: List<Any?>,
        limit: Int
    ): Any?
    suspend fun getCounters(accountId: String, lastKey: String?): Any?
    suspend fun submitMeterReading(
        token: String,
        accountId: String,
        counterId: String,
        data: String,
        comment: String
    ): Any?
    suspend fun checkMeterReading(
        token: String,
        accountId: String,
        counterId: String,
        data: String,
        fileId: String
    ): Any?
}

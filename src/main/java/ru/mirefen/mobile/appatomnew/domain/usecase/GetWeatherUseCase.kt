package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.CommonRepository

class GetWeatherUseCase @Inject constructor(
    private val commonRepository: CommonRepository
) {

    /**
     * Both strings go unchanged, in order, to getWeather.
     */
    suspend fun getWeather(token: String, ls: String) = commonRepository.getWeather(token, ls)
}

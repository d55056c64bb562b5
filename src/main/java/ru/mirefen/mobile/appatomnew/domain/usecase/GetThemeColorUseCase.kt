/*
 * Reads the stored theme colors synchronously from LocalDataRepository.getThemeColors, so
 * getThemeColor needs no coroutine and returns ThemesColors directly.
 */
package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.LocalDataRepository
import ru.mirefen.mobile.appatomnew.presentation.ThemesColors

class GetThemeColorUseCase @Inject constructor(private val repository: LocalDataRepository) {
    fun getThemeColor(): ThemesColors = repository.getThemeColors()
}

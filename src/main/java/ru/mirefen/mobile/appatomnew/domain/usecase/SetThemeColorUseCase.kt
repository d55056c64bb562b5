/*
 * Stores the chosen theme colour on the calling thread, since nothing here suspends.
 */
package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.LocalDataRepository
import ru.mirefen.mobile.appatomnew.presentation.ThemesColors

class SetThemeColorUseCase @Inject constructor(
    private val localDataRepository: LocalDataRepository
) {

    fun setThemeColor(color: ThemesColors) {
        // Only color.name is saved, so renaming a ThemesColors value changes the string that is
        // stored.
        localDataRepository.saveThemeColors(color.name)
    }
}

/*
 * Turns a theme name into ThemesColors; matching is exact and case-sensitive, so any other text,
 * such as "dark_theme", yields AUTO_THEME.
 */
@file:JvmName("ProfileSettingsModelKt")

package ru.mirefen.mobile.appatomnew.presentation

fun parseThemesColors(string: String): ThemesColors {
    return when (string) {
        "DARK_THEME" -> ThemesColors.DARK_THEME
        "LIGHT_THEME" -> ThemesColors.LIGHT_THEME
        "AUTO_THEME" -> ThemesColors.AUTO_THEME
        else -> { ThemesColors.AUTO_THEME }
    }
}

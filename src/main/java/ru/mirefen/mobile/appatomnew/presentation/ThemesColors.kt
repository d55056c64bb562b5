/*
 * Lists the three theme choices: light, dark or auto.
 */
package ru.mirefen.mobile.appatomnew.presentation

enum class ThemesColors {
    LIGHT_THEME,
    DARK_THEME,
    AUTO_THEME,
}

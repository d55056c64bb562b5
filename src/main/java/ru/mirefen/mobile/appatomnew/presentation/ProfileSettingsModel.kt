/*
 * Builds ProfileSettings from three explicit values, setting every field on a new builder so no
 * builder default survives.
 */
package ru.mirefen.mobile.appatomnew.presentation

class ProfileSettingsModel {
    fun createSettings(colorTheme: ThemesColors, push: Boolean, screenSaver: Boolean): ProfileSettings {
        val builder = ProfileSettingBuilder()
            .setThemeColor(colorTheme)
            .setPush(push)
            .setScreenSaver(screenSaver)
        return builder.build()
    }
}

/*
 * Collects theme, push and screen-saver values through chained setters that each return the same
 * builder, and build turns the current values into ProfileSettings.
 */
package ru.mirefen.mobile.appatomnew.presentation

class ProfileSettingBuilder {
    /**
     * Any value never set keeps its default: AUTO_THEME, push on, screen saver on.
     */
    private var themeColor: ThemesColors = ThemesColors.AUTO_THEME
    private var push: Boolean = true
    private var screenSaver: Boolean = true

    fun build(): ProfileSettings {
        return ProfileSettings(
            themeColor, push, screenSaver
        )
    }

    fun setThemeColor(themeColor: ThemesColors): ProfileSettingBuilder {
        this.themeColor = themeColor
        return this
    }
    fun setPush(push: Boolean): ProfileSettingBuilder {
        this.push = push
        return this
    }
    fun setScreenSaver(screenSaver: Boolean): ProfileSettingBuilder {
        this.screenSaver = screenSaver
        return this
    }
}

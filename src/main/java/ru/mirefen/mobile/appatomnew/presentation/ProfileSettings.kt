/*
 * Holds one profile's theme, push and screen-saver choices as an immutable value.
 */
package ru.mirefen.mobile.appatomnew.presentation

data class ProfileSettings(
    val colorTheme: ThemesColors,
    val getPush: Boolean,
    val showScreenSaver: Boolean
) {
    /**
     * Two instances are equal only when all three fields match.
     */
    override fun equals(other: Any?): Boolean {
        if(this === other)
            return true
        if(other !is ProfileSettings) return false
        if(colorTheme != other.colorTheme) return false
        if(getPush != other.getPush) return false
        if(showScreenSaver != other.showScreenSaver) return false
        return true
    }
    /**
     * Combines the fields with a 31 multiplier, so instances that are equal under equals always
     * share a hash code.
     */
    override fun hashCode(): Int {
        var result = colorTheme.hashCode()
        result = 31 * result + getPush.hashCode()
        result = 31 * result + showScreenSaver.hashCode()
        return result
    }
}

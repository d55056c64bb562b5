/*
 * Toggle that reads as off whenever one of the classes it names was recorded as crashed.
 * createToggle hands out this kind only while the enabled flag is set, and a plain
 * EasyClkstrToggle otherwise.
 */
package platform.mobile.clickstream.toggle

class BlinkClkstrToggle private constructor(private var active: Boolean, private val toggledClasses: List<String>) : ClkstrToggle {
    companion object {

        /**
         * Shared by all instances and set by ClkstrTogglePrefsImpl when it is constructed; while
         * none is installed, no class counts as crashed.
         */
        private var prefs: ClkstrTogglePrefs? = null
        private var enabled: Boolean = false

        fun createToggle(value: Boolean, toggledClasses: List<String>): ClkstrToggle {
            return if (isEnabled()) BlinkClkstrToggle(value, toggledClasses) else EasyClkstrToggle(value)
        }

        fun isEnabled(): Boolean {
            return this.enabled
        }

        fun setPrefs(prefs: ClkstrTogglePrefs) {
            this.prefs = prefs
        }

        fun installPrefs(prefs: ClkstrTogglePrefs?) {
            if (prefs != null) {
                setPrefs(prefs)
            }
        }
    }

    override fun setValue(v: Boolean) {
        this.active = v
    }

    /**
     * Example: with active true, toggledClasses ["a.B"] and stored crashes ["a.B"], the result is
     * false.
     */
    override fun getValue(): Boolean {
        return this.active && !this.hasCrashedClass()
    }

    private fun hasCrashedClass(): Boolean {
        val prefs = Companion.prefs ?: return false
        val crashedClassesNames = prefs.getCrashedClasses()
        for (className in crashedClassesNames) {
            if (this.toggledClasses.contains(className)) {
                return true
            }
        }
        return false
    }
}

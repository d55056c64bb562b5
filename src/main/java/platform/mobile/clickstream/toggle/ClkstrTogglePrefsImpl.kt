/*
 * SharedPreferences store for crashed class names that registers itself with BlinkClkstrToggle
 * when it is built.
 */
package platform.mobile.clickstream.toggle

import android.content.Context
import android.content.SharedPreferences

class ClkstrTogglePrefsImpl(private val context: Context) : ClkstrTogglePrefs {
    private var cachedClasses: MutableList<String>? = null
    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences("ClkstrTogglePrefs", Context.MODE_PRIVATE)
    }

    private companion object {
        const val KEY = "crashed_class_name_list"
    }

    init {
        BlinkClkstrToggle.installPrefs(this)
    }

    @Synchronized
    override fun saveCrashedClasses(classesNames: MutableList<String>) {
        // commit writes synchronously, which matters inside a crash handler; converting to a set
        // drops duplicates and order.
        this.preferences.edit().putStringSet(KEY, classesNames.toSet()).commit()
    }

    @Synchronized
    override fun getCrashedClasses(): MutableList<String> {
        // The first read loads the stored names, caches them for this instance and wipes the
        // preferences file, so later instances find nothing until the next save.
        if (this.cachedClasses == null) {
            val classes = this.preferences.getStringSet(KEY, setOf())
            this.cachedClasses = (classes ?: setOf()).toMutableList()
            this.clearStoredClasses()
        }
        return this.cachedClasses ?: mutableListOf()
    }

    @Synchronized
    fun clearStoredClasses() {
        this.preferences.edit().clear().apply()
    }
}

/*
 * Persists and reads back the names of classes seen in a crash.
 */
package platform.mobile.clickstream.toggle

interface ClkstrTogglePrefs {
    fun saveCrashedClasses(classesNames: MutableList<String>)
    fun getCrashedClasses(): MutableList<String>
}

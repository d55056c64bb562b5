/*
 * Holds one nullable text draft that stays null until it is set, or until valueOrDefault fills it
 * once.
 */
package ru.mirefen.mobile.appatomnew.presentation.support.supportsend

class SupportTextDraft {
    private var value: String? = null

    fun setValue(value: String) {
        this.value = value
    }

    fun getValue(): String? = value

    fun valueOrDefault(initial: String?, userFullName: String?): String? {
        // Fills only while unset, and userFullName wins: ("A", "B") stores "B", and later calls
        // keep returning "B".
        if (value == null) {
            value = userFullName ?: initial
        }
        return value
    }
}
